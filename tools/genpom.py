#!/usr/bin/env python3
"""Dev-time: write pom.xml from tools/pom.tpl and tools/lock.txt (output of lock.py), keeping the
   exclude list that pom.xml holds now.
   FORCE_GROUPS=org.jetbrains.kotlin=2.2.21 python3 tools/lock.py tools/roots.txt > tools/lock.txt && python3 tools/genpom.py"""
import os, re
here = os.path.dirname(os.path.abspath(__file__))
pom = os.path.join(here, '..', 'pom.xml')
lock = [l.strip().split(':') for l in open(os.path.join(here, 'lock.txt')) if l.strip()]
def dep(g, a, t, v):
    x = f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
    if t != 'jar': x += f'<type>{t}</type>'
    return x + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
excludes = ''
if os.path.exists(pom):
    m = re.search(r'(?s)<!-- first-commit files not yet in the build -->\n(.*?)(?=\s*</excludes>)', open(pom).read())
    excludes = m.group(1) if m else ''
tpl = open(os.path.join(here, 'pom.tpl')).read()
tpl = tpl.replace('<!--FLAT-->', '\n'.join(dep(*l) for l in lock))
tpl = tpl.replace('<!--EXCLUDES-->', '                    <!-- first-commit files not yet in the build -->\n' + excludes)
open(pom, 'w').write(tpl)
