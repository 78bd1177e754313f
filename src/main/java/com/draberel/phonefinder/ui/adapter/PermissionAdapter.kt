/*
 * Lists PermissionEnum rows. Each row has its name, a switch that mirrors isGranted, and a lottie
 * view that is hidden once the permission is granted. Tapping the switch area of an ungranted
 * permission asks PermissionHelper for it. On success, the switch is checked and inputAction gets
 * the row position. Taps are throttled under the fragment tag plus a per-row tag. setInputAction
 * replaces the callback; until it is called, the default callback does nothing, so grants made
 * before then are not reported.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.app.ext.adapterItemTag
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.databinding.ItemPermissionBinding
import com.draberel.phonefinder.ui.enums.PermissionEnum
import com.draberel.phonefinder.ui.helper.PermissionHelper

/**
 * @description : 权限列表适配器
 */
class PermissionAdapter(private val fragmentTag: String) : BaseQuickAdapter<PermissionEnum, PermissionAdapter.VH>() {

    // 权限同意的回调
    private var inputAction: (position: Int) -> Unit = { _ -> }

    override fun onBindViewHolder(holder: VH, position: Int, item: PermissionEnum?) {
        recyclerView
        item ?: return

        holder.binding.apply {
            // 设置权限名称
            nameTv.text = context.getString(item.nameRes)

            // 设置权限授权状态
            switchButton.isChecked = item.isGranted(context)

            // The grant state is queried again here. The lottie view is visible only while the
            // permission is not granted.
            lottieButton.isGone = item.isGranted(context)

            // 监听点击事件
            switchAction.setThrottledClick(fragmentTag, adapterItemTag(position)) {
                // 判断当前权限是否已授予，已授予重复点击无反应
                if (switchButton.isChecked) return@setThrottledClick

                // 权限申请
                PermissionHelper.requestPermission(context, item.value) {
                    // 权限授权成功
                    switchButton.isChecked = true
                    // Only the switch is updated here; the lottie visibility follows isGranted on
                    // the next bind. The position passed on is the one captured when the row was
                    // bound.
                    inputAction(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup, viewType: Int
    ): VH = VH(parent)

    /**
     * @description : 设置权限同意的回调
     */
    fun setInputAction(inputAction: (position: Int) -> Unit) {
        // Only one callback is kept, and each call overwrites the previous one.
        this.inputAction = inputAction
    }

    /**
     * @description :  权限视图保持器
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemPermissionBinding = ItemPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
