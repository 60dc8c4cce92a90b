"""Unpacks the AARs that Maven resolved (their paths in the properties file that antrun wrote) into target/aars/<group>.<artifact>/,
rewrites <id name="X"/> (which Debian's aapt rejects) to <item type="id" name="X"/>, and prints
their manifest packages, ':'-separated, for aapt's --extra-packages."""
import os, re, sys, zipfile

out, packages = sys.argv[1], set()
for line in open(sys.argv[2], encoding="latin-1"):
    if "=" not in line:
        continue
    key, aar = (part.strip().replace("\\:", ":").replace("\\\\", "\\") for part in line.split("=", 1))
    name = key.replace(":aar", "").replace(":", ".")
    dest = os.path.join(out, name)
    if not os.path.isdir(dest):
        zipfile.ZipFile(aar).extractall(dest)
        for root, _, files in os.walk(os.path.join(dest, "res")):
            for f in files:
                if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                    path = os.path.join(root, f)
                    text = open(path, encoding="utf-8").read()
                    fixed = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
                    if fixed != text:
                        open(path, "w", encoding="utf-8").write(fixed)
    if not name.startswith("androidx.test"):
        packages.add(re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read()).group(1))
print(":".join(sorted(packages)))
