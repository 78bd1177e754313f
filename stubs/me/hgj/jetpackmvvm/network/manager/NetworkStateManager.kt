// Stand-in for JetpackMvvm's NetworkStateManager and NetState: the default network's coming and going, from
// Android's ConnectivityManager, as NetState events.
package me.hgj.jetpackmvvm.network.manager

import android.net.ConnectivityManager
import android.net.Network
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class NetState(val isSuccess: Boolean = true)

class NetworkStateManager private constructor() {

    val mNetworkStateCallback = EventLiveData<NetState>()

    companion object {
        val instance: NetworkStateManager by lazy {
            NetworkStateManager().apply {
                appContext.getSystemService(ConnectivityManager::class.java)!!
                    .registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) = mNetworkStateCallback.postValue(NetState(true))
                        override fun onLost(network: Network) = mNetworkStateCallback.postValue(NetState(false))
                    })
            }
        }
    }
}
