#!/usr/bin/env python3
"""Stands in for every remote server the app talks to: the GitHub API, raw files and release
downloads; GitLab API v4 and raw files; Codeberg API v1 and raw files; the F-Droid and IzzyOnDroid
repositories; Flathub API v2; Aptoide API 7; the metadata CDN (featured.json, announcement.json,
tenant config, signed store index, source pages, details, releases JSON); the Google Play dataset on
the CDN; the Play catalogue backend; a checkout backend that always answers unpaid; and a plain
stand-in for Google's translate endpoint that marks the text with the language asked for.

    python3 stubs/server.py --port 8089        (--port 0 picks a free port)

A request arrives as /<original-host>/<original-path>?<query>, the form the app's ApiClient
gives it when the system property vyxel.stubServer names this server. Every answer is computed
from the files in stubs/data/; images and APK files are generated at start. Python 3 standard
library only, and the JDK's keytool and jarsigner, which sign the repositories' index-v1.jar.
"""
import argparse
import base64
import hashlib
import json
import os
import re
import struct
import subprocess
import sys
import tempfile
import threading
import zipfile
import zlib
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from io import BytesIO
from urllib.parse import parse_qs, unquote

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
META_ROOT = "https://cdn.jsdelivr.net/gh/example-owner/appstore-metadata@gh-pages"
PLAY_FILES = "https://store-api.example/catalog/files"
FORGES = ("github", "gitlab", "codeberg")
GITHUB_HOSTED = ("github", "izzy")  # an IzzyOnDroid app with an owner and repo lives on GitHub

# ---- Ed25519 (RFC 8032), enough to sign ----
_P = 2 ** 255 - 19
_L = 2 ** 252 + 27742317777372353535851937790883648493
_D = -121665 * pow(121666, _P - 2, _P) % _P


def _point_add(a, b):
    x1, y1, z1, t1 = a
    x2, y2, z2, t2 = b
    e1, e2 = (y1 - x1) * (y2 - x2) % _P, (y1 + x1) * (y2 + x2) % _P
    c, d = t1 * 2 * _D * t2 % _P, z1 * 2 * z2 % _P
    e, f, g, h = e2 - e1, d - c, d + c, e2 + e1
    return e * f % _P, g * h % _P, f * g % _P, e * h % _P


def _point_mul(s, p):
    q = (0, 1, 1, 0)
    while s:
        if s & 1:
            q = _point_add(q, p)
        p, s = _point_add(p, p), s >> 1
    return q


def _encode(p):
    zi = pow(p[2], _P - 2, _P)
    x, y = p[0] * zi % _P, p[1] * zi % _P
    return (y | (x & 1) << 255).to_bytes(32, "little")


def _base():
    y = 4 * pow(5, _P - 2, _P) % _P
    xx = (y * y - 1) * pow(_D * y * y + 1, _P - 2, _P) % _P
    x = pow(xx, (_P + 3) // 8, _P)
    if (x * x - xx) % _P:
        x = x * pow(2, (_P - 1) // 4, _P) % _P
    if x & 1:
        x = _P - x
    return x, y, 1, x * y % _P


class Signer:
    def __init__(self, seed):
        h = hashlib.sha512(seed).digest()
        a = int.from_bytes(h[:32], "little")
        self.a = (a & ((1 << 254) - 8)) | (1 << 254)
        self.prefix = h[32:]
        self.public = _encode(_point_mul(self.a, _base()))

    def sign(self, msg):
        r = int.from_bytes(hashlib.sha512(self.prefix + msg).digest(), "little") % _L
        big_r = _encode(_point_mul(r, _base()))
        k = int.from_bytes(hashlib.sha512(big_r + self.public + msg).digest(), "little") % _L
        return big_r + ((r + k * self.a) % _L).to_bytes(32, "little")


class JarSigner:
    """Signs an archive as an F-Droid repository signs its index-v1.jar: jarsigner with the
    repository's own key, made on first use in a temporary folder."""

    def __init__(self):
        self.lock = threading.Lock()
        self.folder = None

    def sign(self, data):
        with self.lock:
            if self.folder is None:
                self.folder = tempfile.mkdtemp(prefix="stub-repo-")
                subprocess.run(["keytool", "-genkeypair", "-keystore", os.path.join(self.folder, "repo.p12"),
                                "-storepass", "stub-repo", "-alias", "repo", "-keyalg", "RSA",
                                "-dname", "CN=stub repository", "-validity", "3650"], check=True, capture_output=True)
        with tempfile.NamedTemporaryFile(dir=self.folder, suffix=".jar", delete=False) as out:
            out.write(data)
        try:
            subprocess.run(["jarsigner", "-keystore", os.path.join(self.folder, "repo.p12"), "-storepass", "stub-repo",
                            out.name, "repo"], check=True, capture_output=True)
            with open(out.name, "rb") as f:
                return f.read()
        finally:
            os.remove(out.name)


# ---- generated files ----
def png(width, height, hex_rgb):
    rgb = bytes.fromhex(hex_rgb)
    raw = b"".join(b"\x00" + rgb * width for _ in range(height))

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body) & 0xFFFFFFFF)

    header = struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b"")


def lighter(hex_rgb):
    return "".join("%02X" % ((int(hex_rgb[i:i + 2], 16) + 255) // 2) for i in (0, 2, 4))


def package_file(name, text):
    """A tiny zip (APK files and module zips are zips), the same bytes on every start."""
    out = BytesIO()
    with zipfile.ZipFile(out, "w", zipfile.ZIP_STORED) as z:
        z.writestr(zipfile.ZipInfo(name, (1980, 1, 1, 0, 0, 0)), text)
    return out.getvalue()


def iso(t):
    return t.strftime("%Y-%m-%dT%H:%M:%SZ")


def epoch(stamp):
    return int(datetime.strptime(stamp, "%Y-%m-%dT%H:%M:%SZ").replace(tzinfo=timezone.utc).timestamp())


def public(d):
    return {k: v for k, v in d.items() if not k.startswith("_")}


def slugify(text):
    return text.strip().lower().replace(" ", "-")


# ---- the store built from stubs/data ----
class Store:
    def __init__(self):
        self.apps = json.load(open(os.path.join(DATA, "apps.json")))["apps"]
        self.play = json.load(open(os.path.join(DATA, "play.json")))["rows"]
        self.cdn = json.load(open(os.path.join(DATA, "cdn.json")))
        seed = [l for l in open(os.path.join(DATA, "signing-key.txt")) if l.strip() and not l.startswith("#")][0]
        self.signer = Signer(bytes.fromhex(seed.strip()))
        self.started = datetime.now(timezone.utc).replace(microsecond=0)
        self.files = {}  # "host/path" -> (content type, bytes)
        for app in self.apps:
            app["releases"].sort(key=lambda r: r["published_at"], reverse=True)
            for rel in app["releases"]:
                rel["assets"] = []
                self.add_asset(app, rel)
            self.add_media(app)
            for name, text in self.repo_files(app).items():
                for branch in {app.get("branch", "main"), "HEAD"}:
                    self.files[self.raw_path(app, branch, name)] = ("text/plain; charset=utf-8", text.encode())
        for row in self.play:
            self.files["play-lh.googleusercontent.com/" + row["package_name"]] = ("image/png", png(48, 48, row["color"]))
            if row["available"]:
                body = package_file("stub.txt", "stand-in APK for %s %s\n" % (row["package_name"], row["version_code"]))
                self.files[self.strip(self.play_file(row))] = ("application/vnd.android.package-archive", body)

    @staticmethod
    def strip(url):
        return url.split("://", 1)[1]

    # -- where each source keeps an app's files --
    def asset_url(self, app, rel, name):
        s, tag = app["source"], rel["tag"]
        if s == "github":
            return "https://github.com/%s/%s/releases/download/%s/%s" % (app["owner"], app["repo"], tag, name)
        if s == "gitlab":
            return "https://gitlab.com/%s/%s/-/releases/%s/downloads/%s" % (app["owner"], app["repo"], tag, name)
        if s == "codeberg":
            return "https://codeberg.org/%s/%s/releases/download/%s/%s" % (app["owner"], app["repo"], tag, name)
        if s in ("fdroid", "izzy"):
            return "%s/repo/%s" % (self.repo_base(app), name)
        if s == "aptoide":
            return "https://pool.apk.aptoide.com/%s/%s" % (app["store"], name)
        if s == "flathub":
            return "https://dl.flathub.org/repo/appstream/%s" % name
        return "%s/apks/%s" % (META_ROOT, name)

    def add_asset(self, app, rel):
        ext = app.get("asset_ext", ".apk")
        if app["source"] in FORGES:
            name = "%s-%s%s" % (app["repo"], rel["tag"].lstrip("v"), ext)
        else:
            name = "%s_%s%s" % (app["package"], rel.get("version_code", rel["tag"]), ext)
        body = package_file("module.prop" if ext == ".zip" else "stub.txt",
                            "stand-in %s for %s %s\n" % (ext[1:], app["package"], rel["tag"]))
        url = self.asset_url(app, rel, name)
        ctype = "application/zip" if ext == ".zip" else "application/vnd.android.package-archive"
        self.files[self.strip(url)] = (ctype, body)
        rel["assets"].append({"name": name, "url": url, "size": len(body), "content_type": ctype,
                              "sha256": hashlib.sha256(body).hexdigest()})

    def repo_base(self, app):
        return "https://f-droid.org" if app["source"] == "fdroid" else "https://apt.izzysoft.de/fdroid"

    def raw_path(self, app, branch, name):
        o, r = app.get("owner"), app.get("repo")
        if app["source"] == "gitlab":
            return "gitlab.com/%s/%s/-/raw/%s/%s" % (o, r, branch, name)
        if app["source"] == "codeberg":
            return "codeberg.org/%s/%s/raw/branch/%s/%s" % (o, r, branch, name)
        return "raw.githubusercontent.com/%s/%s/%s/%s" % (o, r, branch, name)

    def icon_url(self, app):
        s, i, pkg = app["source"], app["id"], app["package"]
        return {
            "github": "https://avatars.githubusercontent.com/u/%d" % i,
            "gitlab": "https://gitlab.com/uploads/-/system/project/avatar/%d/avatar.png" % i,
            "codeberg": "https://codeberg.org/avatars/%d" % i,
            "flathub": "https://dl.flathub.org/media/%s/icon.png" % pkg,
            "aptoide": "https://pool.img.aptoide.com/%s/%s_icon.png" % (app.get("store"), pkg),
        }.get(s) or ("%s/repo/%s/en-US/icon.png" % (self.repo_base(app), pkg) if s in ("fdroid", "izzy")
                     else "%s/media/%s/%s/icon.png" % (META_ROOT, s, pkg))

    def screenshot_urls(self, app):
        s, pkg, n = app["source"], app["package"], app.get("screenshots", 0)
        if s in FORGES:
            base = "https://" + self.raw_path(app, app["branch"], "screenshots/")
        elif s in ("fdroid", "izzy"):
            base = "%s/repo/%s/en-US/phoneScreenshots/" % (self.repo_base(app), pkg)
        elif s == "flathub":
            base = "https://dl.flathub.org/media/%s/screenshots/" % pkg
        elif s == "aptoide":
            base = "https://pool.img.aptoide.com/%s/%s_shot" % (app["store"], pkg)
        else:
            base = "%s/media/%s/%s/" % (META_ROOT, s, pkg)
        return ["%s%d.png" % (base, k) for k in range(1, n + 1)]

    def add_media(self, app):
        self.files[self.strip(self.icon_url(app))] = ("image/png", png(48, 48, app["color"]))
        for k, url in enumerate(self.screenshot_urls(app)):
            shot = png(90, 160, lighter(app["color"]) if k % 2 else app["color"])
            self.files[self.strip(url)] = ("image/png", shot)
            if app["source"] in FORGES:  # the README's relative links also resolve through HEAD
                self.files[self.strip(url).replace("/%s/screenshots/" % app["branch"], "/HEAD/screenshots/")] = ("image/png", shot)

    def repo_files(self, app):
        files = dict(app.get("files", {}))
        if app.get("readme"):
            files["README.md"] = app["readme"]
        return files

    def play_file(self, row):
        return "%s/%s/base.apk" % (PLAY_FILES, row["package_name"])

    # -- shared rules --
    def by_source(self, *sources):
        return [a for a in self.apps if a["source"] in sources]

    def find(self, sources, owner, repo):
        for a in self.by_source(*sources):
            if a.get("owner", "").lower() == owner.lower() and a.get("repo", "").lower() == repo.lower():
                return a
        return None

    def find_package(self, sources, pkg):
        return next((a for a in self.by_source(*sources) if a["package"] == pkg), None)

    def latest(self, app):
        """The newest release that is not a pre-release, or None."""
        return next((r for r in app["releases"] if not r.get("prerelease")), None)

    def homepage(self, app):
        if app["source"] == "github":
            return "https://github.com/%s/%s" % (app["owner"], app["repo"])
        if app["source"] == "gitlab":
            return "https://gitlab.com/%s/%s" % (app["owner"], app["repo"])
        if app["source"] == "codeberg":
            return "https://codeberg.org/%s/%s" % (app["owner"], app["repo"])
        return app.get("homepage") or app.get("source_code", "")


def score(app, terms, name_only=False):
    """0 when a term is missing from the app; otherwise higher for matches in the name."""
    name = app["name"].lower()
    ids = (app.get("repo", "") + " " + app["package"]).lower()
    tags = [t.lower() for t in app.get("topics", []) + [app.get("category", "")]]
    total = 0
    for t in terms:
        if t in name.split() or t == app.get("repo", "").lower():
            s = 10
        elif t in name or t in ids:
            s = 6
        elif name_only:
            s = 0
        elif t in tags:
            s = 4
        elif t in app["summary"].lower():
            s = 2
        elif t in app.get("description", "").lower():
            s = 1
        else:
            s = 0
        if not s:
            return 0
        total += s
    return max(total, 1)


def search(apps, text, name_only=False):
    terms = [t.lower() for t in re.split(r"[\s+]+", text or "") if t]
    hits = [(score(a, terms, name_only), a) for a in apps]
    hits = [(s, a) for s, a in hits if s]
    hits.sort(key=lambda h: (-h[0], -h[1].get("stars", 0), h[1]["name"]))
    return [a for _, a in hits]


def compare(value, spec):
    """GitHub-style qualifier: >N, >=N, <N, <=N, A..B or an exact value."""
    num = isinstance(value, (int, float))
    conv = (lambda s: float(s)) if num else (lambda s: s)
    try:
        if ".." in spec:
            lo, hi = spec.split("..", 1)
            return (lo in ("", "*") or value >= conv(lo)) and (hi in ("", "*") or value <= conv(hi))
        for op, fn in ((">=", lambda a, b: a >= b), ("<=", lambda a, b: a <= b),
                       (">", lambda a, b: a > b), ("<", lambda a, b: a < b)):
            if spec.startswith(op):
                return fn(value, conv(spec[len(op):]))
        return value == conv(spec)
    except ValueError:
        return False


def page_of(items, page, per_page):
    start = (max(page, 1) - 1) * per_page
    return items[start:start + per_page]


def num(query, key, default, cap=100):
    try:
        return max(0, min(int(query.get(key, default)), cap))
    except ValueError:
        return default


# ---- one API per host ----
class Api:
    def __init__(self, store):
        self.s = store
        self.jar_signer = JarSigner()

    # GitHub REST API
    def gh_owner(self, app):
        return {"login": app["owner"], "avatar_url": self.s.icon_url(app)}

    def gh_repo(self, a):
        return {"id": a["id"], "name": a["repo"], "full_name": "%s/%s" % (a["owner"], a["repo"]),
                "description": a["summary"], "stargazers_count": a["stars"], "forks_count": a["forks"],
                "html_url": self.s.homepage(a), "owner": self.gh_owner(a), "language": a.get("language"),
                "updated_at": a["updated_at"], "archived": False}

    def gh_release(self, a, r):
        return {"tag_name": r["tag"], "name": r["tag"], "body": r["notes"], "prerelease": bool(r.get("prerelease")),
                "draft": False, "published_at": r["published_at"], "author": self.gh_owner(a),
                "assets": [{"name": x["name"], "browser_download_url": x["url"], "size": x["size"],
                            "content_type": x["content_type"]} for x in r["assets"]]}

    def github(self, req):
        seg, q = req.segs, req.query
        repos = self.s.by_source("github")
        if seg[:2] == ["search", "repositories"]:
            terms, name_only, found = [], False, repos
            for tok in q.get("q", "").split():
                key, _, val = tok.partition(":")
                if not val:
                    terms.append(tok)
                elif key == "in":
                    name_only = val == "name"
                elif key == "topic":
                    found = [a for a in found if val.lower() in a["topics"]]
                elif key == "language":
                    found = [a for a in found if (a.get("language") or "").lower() == val.lower()]
                elif key == "stars":
                    found = [a for a in found if compare(a["stars"], val)]
                elif key in ("user", "org"):
                    found = [a for a in found if a["owner"].lower() == val.lower()]
                elif key in ("created", "pushed"):
                    found = [a for a in found if compare(a["created_at" if key == "created" else "updated_at"][:10], val)]
            found = search(found, " ".join(terms), name_only)
            if q.get("sort") in ("stars", "forks", "updated"):
                field = {"stars": "stars", "forks": "forks", "updated": "updated_at"}[q["sort"]]
                found.sort(key=lambda a: a[field], reverse=q.get("order", "desc") == "desc")
            items = page_of(found, num(q, "page", 1, 10 ** 6), num(q, "per_page", 30))
            return 200, {"total_count": len(found), "incomplete_results": False, "items": [self.gh_repo(a) for a in items]}
        if len(seg) == 3 and seg[0] in ("orgs", "users") and seg[2] == "repos":
            mine = sorted((a for a in repos if a["owner"].lower() == seg[1].lower()),
                          key=lambda a: a["updated_at"], reverse=True)
            return 200, [self.gh_repo(a) for a in page_of(mine, num(q, "page", 1, 10 ** 6), num(q, "per_page", 30))]
        if len(seg) >= 3 and seg[0] == "repos":
            app = self.s.find(GITHUB_HOSTED, seg[1], seg[2])
            if app is None:
                return None
            rest = seg[3:]
            if not rest:
                return 200, self.gh_repo(app)
            if rest == ["releases"]:
                rels = page_of(app["releases"], num(q, "page", 1, 10 ** 6), num(q, "per_page", 30))
                return 200, [self.gh_release(app, r) for r in rels]
            if rest == ["releases", "latest"]:
                rel = self.s.latest(app)
                return (200, self.gh_release(app, rel)) if rel else None
            if rest[:2] == ["releases", "tags"] and len(rest) == 3:
                rel = next((r for r in app["releases"] if r["tag"] == rest[2]), None)
                return (200, self.gh_release(app, rel)) if rel else None
            if rest == ["readme"] or rest[:1] == ["contents"]:
                name = "README.md" if rest == ["readme"] else "/".join(rest[1:])
                text = self.s.repo_files(app).get(name)
                if text is None:
                    return None
                b64 = base64.encodebytes(text.encode()).decode()
                return 200, {"name": name.rsplit("/", 1)[-1], "path": name, "encoding": "base64", "content": b64,
                             "download_url": "https://" + self.s.raw_path(app, app["branch"], name)}
        return None

    # GitLab API v4 (raw files come from the file table)
    def gitlab(self, req):
        seg, q = req.segs, req.query
        if seg[:2] != ["api", "v4"]:
            return None
        seg, projects = seg[2:], self.s.by_source("gitlab")
        if seg == ["projects"]:
            found = [a for a in projects if not q.get("topic") or q["topic"].lower() in a["topics"]]
            found = search(found, q.get("search", ""))
            if q.get("order_by") in ("star_count", "last_activity_at"):
                field = "stars" if q["order_by"] == "star_count" else "updated_at"
                found.sort(key=lambda a: a[field], reverse=q.get("sort", "desc") == "desc")
            items = page_of(found, num(q, "page", 1, 10 ** 6), num(q, "per_page", 20))
            return 200, [self.gl_project(a) for a in items]
        if len(seg) >= 2 and seg[0] == "projects":
            ident = seg[1]
            app = next((a for a in projects if str(a["id"]) == ident or
                        "%s/%s" % (a["owner"], a["repo"]) == ident.lower()), None)
            if app is None:
                return None
            if len(seg) == 2:
                return 200, self.gl_project(app)
            if seg[2:] == ["releases"]:
                rels = page_of(app["releases"], num(q, "page", 1, 10 ** 6), num(q, "per_page", 20))
                return 200, [self.gl_release(app, r) for r in rels]
        return None

    def gl_project(self, a):
        return {"id": a["id"], "name": a["name"], "description": a["summary"], "star_count": a["stars"],
                "forks_count": a["forks"], "web_url": self.s.homepage(a),
                "namespace": {"name": a["owner"], "path": a["owner"], "avatar_url": None, "kind": "group"},
                "last_activity_at": a["updated_at"], "path": a["repo"],
                "path_with_namespace": "%s/%s" % (a["owner"], a["repo"]), "avatar_url": self.s.icon_url(a)}

    def gl_release(self, a, r):
        return {"tag_name": r["tag"], "name": r["tag"], "description": r["notes"], "released_at": r["published_at"],
                "author": {"avatar_url": self.s.icon_url(a)},
                "assets": {"sources": [{"format": "zip", "url": "%s/-/archive/%s/%s-%s.zip" % (
                    self.s.homepage(a), r["tag"], a["repo"], r["tag"])}],
                    "links": [{"name": x["name"], "url": x["url"], "direct_asset_url": x["url"],
                               "link_type": "package"} for x in r["assets"]]}}

    # Codeberg API v1 (Gitea)
    def codeberg(self, req):
        seg, q = req.segs, req.query
        if seg[:2] != ["api", "v1"]:
            return None
        seg, repos = seg[2:], self.s.by_source("codeberg")
        if seg == ["repos", "search"]:
            text = q.get("q", "")
            if q.get("topic") == "true":
                found = [a for a in repos if all(t.lower() in a["topics"] for t in text.split())]
            else:
                found = search(repos, text)
            if q.get("sort") in ("stars", "updated"):
                field = "stars" if q["sort"] == "stars" else "updated_at"
                found.sort(key=lambda a: a[field], reverse=q.get("order", "desc") == "desc")
            items = page_of(found, num(q, "page", 1, 10 ** 6), num(q, "limit", 10, 50))
            return 200, {"ok": True, "data": [self.cb_repo(a) for a in items]}
        if len(seg) >= 3 and seg[0] == "repos":
            app = self.s.find(("codeberg",), seg[1], seg[2])
            if app is None:
                return None
            if len(seg) == 3:
                return 200, self.cb_repo(app)
            if seg[3:] == ["releases"]:
                rels = page_of(app["releases"], num(q, "page", 1, 10 ** 6), num(q, "limit", 10, 50))
                return 200, [self.gh_release(app, r) for r in rels]
        return None

    def cb_repo(self, a):
        return {"id": a["id"], "name": a["repo"], "full_name": "%s/%s" % (a["owner"], a["repo"]),
                "description": a["summary"], "stars_count": a["stars"], "forks_count": a["forks"],
                "html_url": self.s.homepage(a), "owner": self.gh_owner(a), "language": a.get("language"),
                "updated": a["updated_at"]}

    # F-Droid and IzzyOnDroid repositories
    def fdroid(self, req):
        seg = req.segs
        source = "fdroid"
        if req.host == "apt.izzysoft.de":
            if seg[:1] != ["fdroid"]:
                return None
            seg, source = seg[1:], "izzy"
        if len(seg) == 4 and seg[:3] == ["api", "v1", "packages"]:
            app = self.s.find_package((source,), seg[3])
            if app is None:
                return None
            latest = self.s.latest(app)
            return 200, {"packageName": app["package"], "suggestedVersionCode": latest and latest["version_code"],
                         "packages": [{"versionName": r["tag"], "versionCode": r["version_code"],
                                       "size": r["assets"][0]["size"], "whatsNew": r["notes"]} for r in app["releases"]]}
        if seg == ["repo", "index-v1.json"]:
            return 200, self.fdroid_index(source)
        if seg == ["repo", "index-v1.jar"]:
            body = json.dumps(self.fdroid_index(source)).encode()
            out = BytesIO()
            with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as z:
                z.writestr(zipfile.ZipInfo("index-v1.json", (1980, 1, 1, 0, 0, 0)), body)
            return 200, ("application/java-archive", self.jar_signer.sign(out.getvalue()))
        return None

    def fdroid_index(self, source):
        apps = self.s.by_source(source)
        base = self.s.repo_base(apps[0]) if apps else ""
        return {
            "repo": {"name": "F-Droid" if source == "fdroid" else "IzzyOnDroid", "address": base + "/repo",
                     "timestamp": int(self.s.started.timestamp()) * 1000, "version": 21},
            "apps": [{"packageName": a["package"], "name": a["name"], "summary": a["summary"],
                      "description": a["description"], "license": a.get("license", ""),
                      "categories": [a["category"]], "icon": "icon.png", "sourceCode": a.get("source_code", ""),
                      "suggestedVersionCode": str(self.s.latest(a)["version_code"]),
                      "suggestedVersionName": self.s.latest(a)["tag"],
                      "added": epoch(a["created_at"]) * 1000, "lastUpdated": epoch(a["updated_at"]) * 1000,
                      "localized": {"en-US": {"phoneScreenshots": [u.rsplit("/", 1)[1] for u in self.s.screenshot_urls(a)]}}}
                     for a in apps],
            "packages": {a["package"]: [
                {"packageName": a["package"], "versionName": r["tag"], "versionCode": r["version_code"],
                 "apkName": r["assets"][0]["name"], "hash": r["assets"][0]["sha256"], "hashType": "sha256",
                 "size": r["assets"][0]["size"], "minSdkVersion": 21, "added": epoch(r["published_at"]) * 1000}
                for r in a["releases"]] for a in apps},
        }

    # Flathub API v2
    def flathub(self, req):
        seg, apps = req.segs, self.s.by_source("flathub")
        if seg[:2] != ["api", "v2"]:
            return None
        seg = seg[2:]
        if seg == ["search"]:
            try:
                text = json.loads(req.body or b"{}").get("query", "")
            except ValueError:
                return 400, {"detail": "query must be JSON"}
            return 200, {"hits": [self.fh_hit(a) for a in search(apps, text or req.query.get("q", ""))]}
        if seg[:1] == ["popular"]:
            ranked = sorted(apps, key=lambda a: a["downloads"], reverse=True)
            return 200, {"hits": [self.fh_hit(a) for a in ranked]}
        if len(seg) == 2 and seg[0] == "appstream":
            app = self.s.find_package(("flathub",), seg[1])
            if app is None:
                return None
            return 200, {"id": app["package"], "name": app["name"], "summary": app["summary"],
                         "description": "<p>%s</p>" % app["description"], "icon": self.s.icon_url(app),
                         "screenshots": [{"sizes": {"90x160": u}} for u in self.s.screenshot_urls(app)],
                         "releases": [{"version": r["tag"], "timestamp": str(epoch(r["published_at"]))}
                                      for r in app["releases"]]}
        return None

    def fh_hit(self, a):
        return {"app_id": a["package"], "name": a["name"], "summary": a["summary"],
                "icon": self.s.icon_url(a), "installs_last_month": a["downloads"]}

    # Aptoide API 7 (parameters as a query or as /key=value path segments)
    def aptoide(self, req):
        seg = req.segs
        if seg[:2] != ["api", "7"]:
            return None
        params = dict(req.query)
        path = []
        for part in seg[2:]:
            if "=" in part:
                k, _, v = part.partition("=")
                params[k] = v
            else:
                path.append(part)
        apps = self.s.by_source("aptoide")
        if path == ["apps", "search"]:
            found = search(apps, params.get("query", ""))
            offset, limit = num(params, "offset", 0, 10 ** 6), num(params, "limit", 25)
            items = found[offset:offset + limit]
            nxt = offset + len(items)
            return 200, {"info": {"status": "OK"}, "datalist": {
                "total": len(found), "count": len(items), "offset": offset, "limit": limit,
                "next": nxt, "list": [self.ap_app(a) for a in items]}}
        if path == ["app", "getMeta"]:
            app = self.s.find_package(("aptoide",), params.get("package_name", ""))
            if app is None:
                return 404, {"info": {"status": "FAIL"}, "errors": [{"code": "APK-5", "description": "No app found"}]}
            data = self.ap_app(app)
            data["media"] = {"description": app["description"],
                             "screenshots": [{"url": u, "width": 90, "height": 160} for u in self.s.screenshot_urls(app)]}
            return 200, {"info": {"status": "OK"}, "data": data}
        return None

    def ap_app(self, a):
        rel = self.s.latest(a)
        asset = rel["assets"][0]
        return {"id": a["id"], "name": a["name"], "package": a["package"], "size": asset["size"],
                "icon": self.s.icon_url(a), "updated": a["updated_at"], "developer": {"name": a["developer"]},
                "store": {"name": a["store"]},
                "file": {"vername": rel["tag"], "vercode": rel["version_code"], "path": asset["url"],
                         "md5sum": hashlib.md5(self.s.files[self.s.strip(asset["url"])][1]).hexdigest(),
                         "filesize": asset["size"], "malware": {"rank": a["malware_rank"]}},
                "stats": {"downloads": a["downloads"], "rating": {"avg": a["rating"], "total": a.get("ratings", 0)}}}

    # The metadata CDN (appstore-metadata, whichever host and owner serve it)
    def metadata(self, rest, req):
        cdn, started = self.s.cdn, self.s.started
        expires = started + timedelta(days=cdn["valid_days"])
        if rest == ["featured.json"]:
            pins = []
            for f in cdn["featured"]:
                a = next(x for x in self.s.apps if x["id"] == f["app"])
                rel = self.s.latest(a)
                pins.append({"repo": "%s/%s" % (a["owner"], a["repo"]), "name": a["repo"], "packageName": a["package"],
                             "summary": a["summary"], "iconUrl": self.s.icon_url(a),
                             "apkUrl": rel["assets"][0]["url"] if rel and rel["assets"] else "",
                             "version": rel["tag"] if rel else "", "license": a.get("license", ""),
                             "label": f["label"], "storeUrl": ""})
            return 200, {"schema_version": 1, "generated_at": iso(started), "expires_at": iso(expires), "pins": pins}
        if rest == ["announcement.json"]:
            return 200, cdn["announcement"]
        if rest == ["tenant-config.json"]:
            conf = dict(cdn["tenant"], generated_at=iso(started), sequence=int(started.timestamp()),
                        expires_at=iso(expires))
            return 200, conf
        if rest == ["index.json"]:
            return 200, {"format": 2, "version": 2, "sequence": int(started.timestamp()),
                         "generated_at": iso(started), "created_at": iso(started), "expires_at": iso(expires),
                         "apps": [self.zealot_entry(a) for a in self.s.by_source("zealot")]}
        if len(rest) == 4 and rest[:2] == ["data", "sources"]:
            apps = sorted(self.s.by_source(rest[2]), key=lambda a: (-(a["stars"] + a["downloads"]), a["name"]))
            if not apps:
                return None
            size = cdn["page_size"]
            pages = (len(apps) + size - 1) // size
            if rest[3] == "manifest.json":
                return 200, {"total": len(apps), "pages": pages}
            m = re.fullmatch(r"page-(\d+)\.json", rest[3])
            if m and 1 <= int(m.group(1)) <= pages:
                return 200, [self.entry(a) for a in page_of(apps, int(m.group(1)), size)]
            return None
        if len(rest) == 4 and rest[:2] == ["data", "detail"] and rest[3].endswith(".json"):
            author, name = rest[2], rest[3][:-5]
            app = next((a for a in self.s.apps if self.author_name(a) == (author, name)), None)
            return (200, self.entry(app)) if app else None
        if len(rest) == 5 and rest[:2] == ["data", "releases"] and rest[4].endswith(".json"):
            app = self.s.find(GITHUB_HOSTED if rest[2] == "github" else (rest[2],), rest[3], rest[4][:-5])
            return (200, [self.gh_release(app, r) for r in app["releases"]]) if app else None
        return None

    def author_name(self, a):
        return (a["owner"], a["repo"]) if a.get("repo") else (a["source"], a["package"])

    def entry(self, a):
        """An app as the metadata CDN lists it (the fields of the app's AppEntry)."""
        rel = self.s.latest(a) or (a["releases"] or [None])[0]
        return {"id": "%s:%s" % self.author_name(a), "source": a["source"], "name": a["name"],
                "summary": a["summary"], "icon": self.s.icon_url(a), "stars": a["stars"],
                "version": rel["tag"] if rel else "", "homepage": self.s.homepage(a),
                "apkUrl": rel["assets"][0]["url"] if rel and rel["assets"] else "",
                "sourceCode": self.s.homepage(a) if a["source"] in FORGES else a.get("source_code", ""),
                "license": a.get("license", ""), "categories": [a["category"]], "isLive": True}

    def zealot_entry(self, a):
        return {
            "id": str(a["id"]), "package_name": a["package"], "slug": a["package"].rsplit(".", 1)[-1],
            "publisher": {"name": a["developer"], "verified": True},
            "listing": {"title": a["name"], "name": a["name"], "description": a["description"],
                        "icon": {"url": self.s.icon_url(a)}, "content_rating": "Everyone",
                        "screenshots": [{"url": u, "sha256": hashlib.sha256(self.s.files[self.s.strip(u)][1]).hexdigest(),
                                         "width": 90, "height": 160} for u in self.s.screenshot_urls(a)]},
            "summary": a["summary"], "category": a["category"], "license": a["license"],
            "links": {"site": a["homepage"], "source": a["source_code"], "repo": a["source_code"]},
            "created_at": a["created_at"], "updated_at": a["updated_at"], "tenant_id": "default",
            "versions": [{"version_name": r["tag"], "version_code": str(r["version_code"]), "status": "published",
                          "download_url": r["assets"][0]["url"], "sha256": r["assets"][0]["sha256"],
                          "size_bytes": r["assets"][0]["size"], "changelog": r["notes"],
                          "compatibility": {"min_sdk": a["min_sdk"]}} for r in a["releases"]],
            "reviews": a.get("reviews", []), "anonymous_reviews": a.get("anonymous_reviews", []),
            "base_stats": {"rating": {"average": a["rating"], "count": a["ratings"]}, "downloads": a["downloads"]},
        }

    # The Google Play dataset on the CDN
    def play_dataset(self, rest):
        rows = self.s.play
        if rest == ["manifest.json"]:
            return 200, {"shards": sorted({slugify(r["category"]) for r in rows})}
        if rest == ["top.json"]:
            return 200, [self.play_row(r) for r in sorted(rows, key=lambda r: -r["reported_downloads"])]
        if len(rest) == 2 and rest[0] == "apps" and rest[1].endswith(".json"):
            return 200, [self.play_row(r) for r in rows if slugify(r["category"]) == rest[1][:-5]]
        return None

    def play_row(self, r):
        return {"slug": r["package_name"], "package_name": r["package_name"], "name": r["name"],
                "icon": "https://play-lh.googleusercontent.com/" + r["package_name"], "icon_color": "#" + r["color"],
                "icon_letter": r["name"][:1], "summary": r["summary"], "app_type": r["app_type"],
                "category": r["category"], "developer": {"name": r["developer"]},
                "reported_downloads": r["reported_downloads"], "rating": r["rating"],
                "content_rating": r["content_rating"], "updated_at": r["updated_at"]}

    # The Play catalogue backend
    def play_backend(self, req):
        seg = req.segs
        if seg[:1] != ["catalog"]:
            return None
        seg, rows = seg[1:], self.s.play
        if len(seg) == 3 and seg[0] == "play_browse" and seg[1] in ("apps", "games"):
            kind = "app" if seg[1] == "apps" else "game"
            chart = [r for r in rows if r["app_type"] == kind and seg[2] in r["charts"]]
            chart.sort(key=lambda r: r["charts"][seg[2]])
            return 200, {"apps": [{"package": r["package_name"], "title": r["name"], "short_description": r["summary"],
                                   "developer": r["developer"], "icon_url": "https://play-lh.googleusercontent.com/" +
                                   r["package_name"], "price_label": r["price_label"], "category": r["category"]}
                                  for r in chart]}
        if len(seg) == 2 and seg[0] == "play_download":
            row = next((r for r in rows if r["package_name"] == seg[1]), None)
            if row is None or not row["available"]:
                return 200, {"available": False}
            url = self.s.play_file(row)
            size = len(self.s.files[self.s.strip(url)][1])
            return 200, {"available": True, "version_code": row["version_code"],
                         "base": {"url": url, "size": size, "name": "base.apk"}, "splits": []}
        return None

    # Google's translate endpoint. A plain stand-in, as no translation service runs here: the
    # "translation" is the text marked with the language asked for, "[de] text".
    def translate(self, req):
        if req.segs != ["translate_a", "single"] or "q" not in req.query:
            return None
        text = req.query["q"]
        return 200, [[["[%s] %s" % (req.query.get("tl", ""), text), text, None, None, 10]], None, req.query.get("sl", "")]

    # The checkout backend: nothing is ever paid
    def checkout(self, req):
        if any(s in ("purchases", "subscriptions", "entitlements") for s in req.segs):
            return 200, []
        if req.method == "POST":
            return 200, {"status": "unpaid", "paid": False, "checkout_url": ""}
        return 200, {"status": "unpaid", "paid": False}


class Request:
    def __init__(self, method, raw, body):
        path, _, query = raw.partition("?")
        parts = path.split("/")[1:]
        self.method = method
        self.host = parts[0].lower() if parts else ""
        # each segment is decoded on its own, so GitLab's "group%2Fproject" stays one segment
        self.segs = [unquote(p) for p in parts[1:]]
        if self.segs and self.segs[-1] == "":
            self.segs.pop()
        self.query = {k: v[0] for k, v in parse_qs(query, keep_blank_values=True).items()}
        self.body = body


def answer(api, req):
    """(status, content type, bytes) for one request."""
    if req.segs and req.segs[-1].endswith(".sig"):
        inner = Request(req.method, "/%s/%s" % (req.host, "/".join(req.segs)[:-4]), b"")
        status, ctype, body = answer(api, inner)
        if status != 200:
            return status, ctype, body
        return 200, "text/plain", base64.b64encode(api.s.signer.sign(body)) + b"\n"
    if not req.host:
        return 200, "application/json", json.dumps({"ed25519_public_key": base64.b64encode(api.s.signer.public).decode()}).encode()
    key = "%s/%s" % (req.host, "/".join(req.segs))
    if key in api.s.files:
        ctype, body = api.s.files[key]
        return 200, ctype, body
    seg, host = req.segs, req.host
    result = None
    if host in ("cdn.jsdelivr.net",) and len(seg) >= 3 and seg[0] == "gh":
        repo = seg[2].split("@", 1)[0]
        if repo == "appstore-metadata":
            result = api.metadata(seg[3:], req)
        elif repo == "Google-Playstore-Dataset" and seg[3:4] == ["catalog"]:
            result = api.play_dataset(seg[4:])
    elif host in ("appstore-cdn.example", "releases-host.example", "metadata.example") and seg[:1] == ["appstore-metadata"]:
        result = api.metadata(seg[1:], req)
    else:
        handler = {"api.github.com": api.github, "gitlab.com": api.gitlab, "codeberg.org": api.codeberg,
                   "f-droid.org": api.fdroid, "apt.izzysoft.de": api.fdroid, "flathub.org": api.flathub,
                   "ws75.aptoide.com": api.aptoide, "catalog-backend.example": api.play_backend,
                   "store-api.example": api.play_backend, "checkout.example": api.checkout,
                   "translate.googleapis.com": api.translate}.get(host)
        result = handler(req) if handler else None
    if result is None:
        result = 404, {"message": "Not Found"}
    status, body = result
    if isinstance(body, tuple):
        return status, body[0], body[1]
    if isinstance(body, dict):
        body = public(body)
    return status, "application/json; charset=utf-8", json.dumps(body, ensure_ascii=False).encode()


def main():
    parser = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    parser.add_argument("--port", type=int, default=8089)
    parser.add_argument("--quiet", action="store_true", help="do not log each request")
    args = parser.parse_args()
    api = Api(Store())

    class Handler(BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"

        def respond(self, head_only=False):
            length = int(self.headers.get("Content-Length") or 0)
            req = Request(self.command, self.path, self.rfile.read(length) if length else b"")
            try:
                status, ctype, body = answer(api, req)
            except Exception as e:  # a fault in the stub shows as a 500, not a dropped connection
                status, ctype, body = 500, "text/plain", ("stub error: %r" % e).encode()
            self.send_response(status)
            self.send_header("Content-Type", ctype)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            if not head_only:
                self.wfile.write(body)

        def do_GET(self):
            self.respond()

        def do_POST(self):
            self.respond()

        def do_HEAD(self):
            self.respond(head_only=True)

        def log_message(self, fmt, *a):
            if not args.quiet:
                sys.stderr.write("stubs: %s\n" % (fmt % a))

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    print("stubs server ready on http://127.0.0.1:%d (Ed25519 public key %s)" % (
        server.server_port, base64.b64encode(api.s.signer.public).decode()), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
