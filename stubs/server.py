#!/usr/bin/env python3
"""Stand-in for the app's server, on python3's standard library alone: it answers the one call
that the city-search screen makes, POST /client/data/citylist with {"keyword": k}, from the cities
in cities.json beside it. Usage: python3 stubs/server.py [port] (8086 by default, as HttpUtils)."""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "cities.json"), encoding="utf-8") as f:
    CITIES = json.load(f)


def citylist(keyword):
    """Cities whose city_name holds the keyword or whose py starts with it, ignoring case."""
    k = keyword.lower()
    items = [c for c in CITIES if k in c["city_name"].lower() or c["py"].lower().startswith(k)]
    if not items:
        return {"error": "1", "message": "No city matches " + keyword}
    return {"error": "0", "message": "", "data": {"items": items}}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/client/data/citylist":
            self.send_error(404)
            return
        request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        body = json.dumps(citylist(str(request.get("keyword", ""))), ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8086), Handler)
    print("serving on http://127.0.0.1:%d/" % server.server_port, flush=True)
    server.serve_forever()
