package com.evrorex.tp005.view;

/** Only the type of a field in Home15.viewHolder. */
public class HorizontalListView {
}
