"""Stand-in for the site's app API: serves stubs/api.json on 127.0.0.1:8080.

GET /api?act=ad|my_type|column|list answers a JSON array of the act's rows that match the
request's filters, ordered by ordertype/orderby and paged by page/pagenum. Thumbs are URLs on
this server, /thumb/NAME, which answer with stubs/thumb.png.
"""
import json, os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "api.json"), encoding="utf-8"))
PNG = open(os.path.join(HERE, "thumb.png"), "rb").read()
FILTERS = {"ad": ["name"], "my_type": ["mname", "ctype"], "column": ["mid", "ctype"], "list": ["mid"]}


def answer(q, host):
    act = q.get("act")
    rows = [r for r in DATA[act] if all(str(r[k]) == q.get(k) for k in FILTERS[act] if k in q)]
    if "ordertype" in q:
        rows.sort(key=lambda r: int(r[q["ordertype"]]), reverse=q.get("orderby") == "desc")
    if "pagenum" in q:
        n, page = int(q["pagenum"]), int(q.get("page", 1))
        rows = rows[(page - 1) * n:page * n]
    return [dict(r, thumb="http://%s/thumb/%s" % (host, r["thumb"])) for r in rows]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path.startswith("/thumb/"):
            self.send(200, "image/png", PNG)
        elif url.path == "/api" and q.get("act") in FILTERS:
            body = json.dumps(answer(q, self.headers["Host"]), ensure_ascii=False)
            self.send(200, "application/json; charset=utf-8", body.encode())
        else:
            self.send(404, "text/plain", b"not found")

    def send(self, code, kind, body):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(("127.0.0.1", 8080), Handler).serve_forever()
