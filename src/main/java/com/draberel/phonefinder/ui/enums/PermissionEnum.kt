/*
 * Lists the runtime permissions the app asks for, each with a display-name string, checks them
 * through the XXPermissions library, and is Parcelable by constant name.
 */
package com.draberel.phonefinder.ui.enums

import android.Manifest
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.draberel.phonefinder.R
import com.hjq.permissions.XXPermissions

/**
 * value is the Manifest permission string passed to XXPermissions. Only name goes into a
 * Parcel.
 */
enum class PermissionEnum(val nameRes: Int, val value:String):Parcelable {
    RECORDING(nameRes = R.string.recording_permission, value = Manifest.permission.RECORD_AUDIO)
    ;

    // 检查权限，判断该权限是否已经授予
    fun isGranted(context: Context): Boolean{
        // Asks XXPermissions on every call and keeps no result on the constant, so a later call
        // reflects any change to the grant.
        return XXPermissions.isGranted(context, value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(name)
    }

    class PermissionCreator: Parcelable.Creator<PermissionEnum>{
        override fun createFromParcel(parcel: Parcel): PermissionEnum {
            // An unknown or null name throws instead of yielding a default constant.
            return PermissionEnum.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PermissionEnum?> {
            return Array(size){null}
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionEnum> = PermissionCreator()
    }
}
