#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml: every resource that res/ defines and
AppResources.java names is pinned to the id AppResources gives it (AppResources is the app's
R class under another name). Run by the build before aapt; ids are declared for every R.id
name that the code or a layout uses."""
import glob, os, re, sys

root = sys.argv[1] if len(sys.argv) > 1 else "."
res = os.path.join(root, "src/main/res")
TYPES = {"Anim": "anim", "Attr": "attr", "Bool": "raw", "Color2": "color", "Dimen": "dimen",
         "Drawable2": "drawable", "Id": "id", "Layout": "layout", "Menu": "menu",
         "String": "string", "Style": "style"}

pinned = {}
cls = None
for line in open(os.path.join(root, "src/main/java/com/quavarix/soutantivy/AppResources.java"), encoding="utf-8"):
    m = re.search(r"static final class (\w+)", line)
    if m:
        cls = TYPES.get(m.group(1))
        continue
    m = re.search(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", line)
    if m and cls:
        pinned[(cls, m.group(1))] = int(m.group(2), 0)

defined = set()
for path in glob.glob(os.path.join(res, "*/*")):
    kind = os.path.basename(os.path.dirname(path)).split("-")[0]
    name = os.path.basename(path).split(".")[0]
    if kind != "values":
        defined.add((kind, name))
        continue
    if os.path.basename(path) in ("public.xml", "ids.xml"):
        continue
    text = open(path, encoding="utf-8").read()
    for tag, name in re.findall(r"<(color|string|style|dimen|attr|bool|integer|array|string-array)\s+name=\"([^\"]+)\"", text):
        defined.add(({"string-array": "array"}.get(tag, tag), name.replace(".", "_")))

ids = set()
sources = glob.glob(os.path.join(root, "src/main/java/**/*.java"), recursive=True)
for path in sources + glob.glob(os.path.join(res, "layout*/*.xml")):
    text = open(path, encoding="utf-8").read()
    ids.update(re.findall(r"\bR\.id\.(\w+)", text))
    ids.update(re.findall(r"@\+?id/(\w+)", text))
for name in ids:
    defined.add(("id", name))

out = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Written by tools/pins.py from AppResources.java: do not edit. -->", "<resources>"]
for (kind, name), value in sorted(pinned.items(), key=lambda kv: kv[1]):
    if (kind, name) in defined:
        out.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, value))
out.append("</resources>")
idx = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Written by tools/pins.py: every id that the code or a layout uses. -->", "<resources>"]
idx += ['    <item type="id" name="%s" />' % n for n in sorted(ids)]
idx.append("</resources>")
os.makedirs(os.path.join(res, "values"), exist_ok=True)
for name, lines in (("public.xml", out), ("ids.xml", idx)):
    path = os.path.join(res, "values", name)
    text = "\n".join(lines) + "\n"
    if not os.path.exists(path) or open(path, encoding="utf-8").read() != text:
        open(path, "w", encoding="utf-8").write(text)
