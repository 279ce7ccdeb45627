#!/usr/bin/env python3
"""Write the Kotlin compiler's fragment arguments: a common fragment (the expect declarations of src/common/kotlin and
the files of build/common.txt that they name) and an android fragment refining it (every other Kotlin file),
so that the first commit's `actual` declarations compile unchanged. The compiler reads the file as @OUT.
usage: fragments.py PROJECT_DIR OUT COMMON_DIR SELECTED_DIR OTHER_DIR..."""
import os, sys
root, out, common_dir, selected, *others = sys.argv[1:]
listed = {l.strip() for l in open(os.path.join(root, 'build/common.txt')) if l.strip() and not l.startswith('#')}
def kotlin_files(top):
    for d, _, files in os.walk(top):
        for f in sorted(files):
            if f.endswith('.kt'):
                yield os.path.join(d, f)
common, android = list(kotlin_files(common_dir)), []
for top in [selected] + others:
    for path in kotlin_files(top):
        (common if top == selected and os.path.relpath(path, selected) in listed else android).append(path)
with open(out, 'w') as f:
    f.write('-Xmulti-platform\n-Xfragments=common,android\n-Xfragment-refines=android:common\n')
    f.write('-Xfragment-sources=' + ','.join([f'common:{p}' for p in common] + [f'android:{p}' for p in android]) + '\n')
print(f'Kotlin fragments: {len(common)} common, {len(android)} android files')
