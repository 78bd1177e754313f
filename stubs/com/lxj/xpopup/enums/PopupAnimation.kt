// Stand-in for XPopup's (com.github.li-xiaojun:XPopup) PopupAnimation: the show animations the app asks for.
package com.lxj.xpopup.enums

enum class PopupAnimation { ScaleAlphaFromCenter }
