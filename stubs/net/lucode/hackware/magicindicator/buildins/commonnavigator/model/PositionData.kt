// Stand-in for MagicIndicator's PositionData: where one tab title sits.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData(val left: Int, val top: Int, val right: Int, val bottom: Int)
