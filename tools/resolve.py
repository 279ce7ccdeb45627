#!/usr/bin/env python3
"""Resolve a coherent, flat set of Android AAR + jar deps with plain Maven.
usage: resolve.py deps.txt pins.txt outdir
deps.txt: G:A:V lines (top-level); pins.txt: 'G' or 'G:A' -> version lines ('androidx.lifecycle 2.8.7').
Iterates mvn dependency:tree (collect only) and flattens to max version per G:A until a fixed point,
then writes outdir/flat.txt (G:A:V:type) using each POM's <packaging>."""
import re, subprocess, sys, os
from pathlib import Path
M2 = Path(os.environ.get('M2_REPO', str(Path.home()/'.m2/repository')))
MVN = ['mvn','-B','-q','-Dmaven.repo.local='+str(M2)]
deps_file, pins_file, out = sys.argv[1:4]
out = Path(out); out.mkdir(parents=True, exist_ok=True)
def vkey(v): return [(0,int(x)) if x.isdigit() else (-1,x) for x in re.split(r'[.\-]', v)]
pins = {}
for l in open(pins_file):
    l=l.split('#')[0].split()
    if len(l)==2: pins[l[0]]=l[1]
def pinned(ga, v):
    p = pins.get(ga) or pins.get(ga.split(':')[0])
    return v if (p is None or p == 'drop') else p
def packaging(g,a,v):
    p = M2/g.replace('.','/')/a/v/f'{a}-{v}.pom'
    if not p.exists(): return 'jar'
    s = re.sub(r'<parent>.*?</parent>','',p.read_text(errors='replace'),flags=re.S)
    s = re.sub(r'<dependencies>.*','',s,flags=re.S)
    m = re.search(r'<packaging>\s*([\w-]+)\s*</packaging>', s)
    return m.group(1) if m else 'jar'
want = {}
for l in open(deps_file):
    l=l.split('#')[0].strip()
    if l:
        g,a,v=l.split(':')[:3]; want[g+':'+a]=pinned(g+':'+a,v)
for rnd in range(200):
    # write a pom listing current set as direct deps with their types
    dm = ''.join(f'<dependency><groupId>{ga.split(":")[0]}</groupId><artifactId>{ga.split(":")[1]}</artifactId><version>{v}</version><type>{t}</type></dependency>\n'
                 for ga,v in sorted(want.items()) for t in ('jar','aar','pom'))
    dd = ''.join(f'<dependency><groupId>{ga.split(":")[0]}</groupId><artifactId>{ga.split(":")[1]}</artifactId><version>{v}</version><type>{packaging(*ga.split(":"),v) if (M2/ga.split(":")[0].replace(".","/")/ga.split(":")[1]/v).exists() else "pom"}</type></dependency>\n'
                 for ga,v in sorted(want.items()))
    (out/'pom.xml').write_text(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local.resolve</groupId><artifactId>resolve</artifactId><version>1</version><packaging>pom</packaging>
<dependencyManagement><dependencies>
{dm}</dependencies></dependencyManagement>
<dependencies>
{dd}</dependencies></project>''')
    r = subprocess.run(MVN+['-f',str(out/'pom.xml'),'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree','-DoutputFile=tree.txt','-Dscope=runtime'],capture_output=True,text=True)
    if r.returncode:
        m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', r.stdout)
        if not m: print(r.stdout[-3000:]); sys.exit('tree failed')
        from collections import Counter
        last=[re.match(r'([\w.\-]+):([\w.\-]+):(\w+):\[?([\w.\-]+)',p.split(' -> ')[-1].strip()) for p in m.group(1).split(', ')]
        ga=Counter(x.group(1)+':'+x.group(2) for x in last).most_common(1)[0][0]
        v=pinned(ga,max((x.group(4) for x in last if x.group(1)+':'+x.group(2)==ga),key=vkey))
        if want.get(ga)==v: print(m.group(1)); sys.exit('stuck on '+ga)
        want[ga]=v; print('conflict: pin',ga,v,flush=True); continue
    nodes = re.findall(r'([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):(\w+)', (out/'tree.txt').read_text())
    changed = False
    for g,a,t,v,s in nodes[1:]:
        if s in ('test','provided','system'): continue
        ga=g+':'+a; v=pinned(ga,v)
        if ga not in want or vkey(v) > vkey(want[ga]):
            if want.get(ga)!=v: changed=True; want[ga]=v
    print(f'round {rnd}: {len(want)} artifacts', flush=True)
    if not changed: break
flat=[]
for ga,v in sorted(want.items()):
    g,a=ga.split(':'); t=packaging(g,a,v)
    if 'drop' in (pins.get(ga), pins.get(g)): continue
    if ga+'-android' in want: continue  # multiplatform root: its -android artifact holds the classes
    if t in ('jar','aar','bundle'): flat.append(f'{g}:{a}:{v}:{"jar" if t=="bundle" else t}')
(out/'flat.txt').write_text('\n'.join(flat)+'\n')
print(len(flat),'artifacts with files ->', out/'flat.txt')
