#!/usr/bin/env python3
"""Copy src/main/java, less the first-commit files listed in build/excluded.txt, to the folder the compilers read.
usage: select-sources.py PROJECT_DIR OUT_DIR"""
import os, shutil, sys
root, out = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src/main/java')
excluded = {l.strip() for l in open(os.path.join(root, 'build/excluded.txt')) if l.strip() and not l.startswith('#')}
shutil.rmtree(out, ignore_errors=True)
n = 0
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if rel in excluded or not f.endswith(('.kt', '.java')):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(d, f), os.path.join(out, rel))
        n += 1
print(f'selected {n} source files, {len(excluded)} left out (build/excluded.txt)')
