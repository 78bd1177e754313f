/*
 * Keeps per-ad-unit pools of AdMob ad objects, serves a ready pooled ad when there is one, and
 * otherwise loads every configured ad unit at once and picks one result by priority and wait
 * rules. The public get, getReady and preload methods all run through the generic getAd,
 * getReadyAd and preloadAd helpers. These share adCacheMap, which is guarded by adCacheLock, and
 * adRequestsInProgress, keyed by config hash. A chosen ad gets a show listener, and its show
 * outcome triggers reporting plus refill preloads. initializeSdk also starts a loop that drops
 * expired pooled ads and preloads replacements.
 */
package com.solralin.ad.admob.adapter

import ads.AdInfoReceiver
import adinfo.RewardedInterstitialAdInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.solralin.ad.admob.ad.IaaAdmobAppOpenAd
import com.solralin.ad.admob.ad.IaaAdmobBannerAd
import com.solralin.ad.admob.ad.IaaAdmobInterstitialAd
import com.solralin.ad.admob.ad.IaaAdmobNativeAd
import com.solralin.ad.admob.ad.IaaAdmobRewardedAd
import com.solralin.ad.admob.ad.IaaAdmobRewardedInterstitialAd
import com.draberel.phonefinder.R
import com.solralin.ad.core.config.IaaAdConfig
import com.solralin.ad.core.config.IaaAdDebuggerConfig
import com.solralin.ad.core.config.IaaAdmobCacheConfig
import com.solralin.ad.core.config.IaaAdmobPreloadConfig
import com.solralin.ad.core.config.IaaDefaultAdConfig
import com.solralin.ad.core.config.IaaNativeAdConfig
import com.solralin.ad.core.enum_.IaaAdState
import com.solralin.base.entity.IaaAdError
import com.solralin.base.enum_.IaaAdLevel
import com.solralin.base.enum_.IaaAdLoadType
import com.solralin.base.enum_.IaaAdType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import listener.AdRequestListenerBase
import listener.AdShowListenerBase
import logging.AdLogger
import ad.mediation.AdMediationManager
import placeholder.NativeAdPlaceholder
import app.ads.config.IaaAdProvider
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.resume

/**
 * Pools and in-flight request jobs live on the instance, so only calls on the same adapter object
 * share them. adCacheMap maps an ad unit id to a set of ad objects and is read and changed under
 * adCacheLock. adRequestsInProgress is a plain map used without that lock.
 */
class IaaAdmobAdAdapter : IaaAdProvider {

    // 正在请求广告的 Map，用于去重
    private val adRequestsInProgress = mutableMapOf<String, AtomicReference<Job?>>()

    // 广告缓存 Map，专门存储 AdInfoReceiver 类型的广告
    private val adCacheMap = mutableMapOf<String, MutableSet<AdInfoReceiver>>()

    // 锁对象，用于控制对广告缓存 Map 的访问
    private val adCacheLock = ReentrantLock()

    /**
     * 添加广告到缓存。
     * @param adUnitId 广告单元ID
     * @param adClass 广告类的类型
     * @param ad 广告对象
     */
    private fun <T : AdInfoReceiver> addAdToCache(adUnitId: String, adClass: Class<T>, ad: T) {
        // getAdCaches takes and releases the lock itself and returns the live pool set, so the add
        // locks again. If the pool holds another ad class, the returned set is detached and the ad
        // does not enter the pool.
        val adSet = getAdCaches(adUnitId, adClass)
        adCacheLock.withLock {
            adSet.add(ad)
        }
    }

    /**
     * 判断是否可以预加载广告。
     * @param adUnitId 广告单元ID
     * @param adClass 广告类的类型
     * @return 是否可以预加载广告
     */
    private fun <T : AdInfoReceiver> canPreloadAd(adUnitId: String, adClass: Class<T>): Boolean {
        // 获取该广告单元已缓存广告的数量
        val cacheCount = getAdCaches(adUnitId, adClass).size

        // 获取广告缓存配置
        val admobCacheConfig = getAdmobCacheConfig()

        // 判断广告单元是否可以预加载广告
        return admobCacheConfig.canPreloadAd(adUnitId, cacheCount)
    }

    /**
     * 取消广告任务并缓存已完成的广告。
     * 此方法应在广告任务被取消时调用，以确保已加载的广告被正确缓存。
     *
     * @param adList 当前广告列表
     * @param adClass 广告类类型
     * @param isGot 是否已经获取广告的标志
     */
    private fun <T : AdInfoReceiver> cancelAdJob(adList: List<T>, adClass: Class<T>, isGot: AtomicBoolean) {
        // The compare-and-set lets only the first caller cache the ads, even when both the
        // cancellation handler and getAd's invokeOnCompletion reach here. It also marks the
        // request as answered, so later checkAdResume calls return at once.
        if (isGot.compareAndSet(false, true)) {
            AdLogger.instance.log(
                R.string.cancelRequestAdJobAndAddAdToCache,
                arrayOf(),
                true
            )
            // 将加载状态不是失败的广告添加到缓存中
            adList.forEach { cacheAd ->
                if (cacheAd.state != IaaAdState.FAILURE) {
                    // Ads that succeeded or are still loading go back to the pool, so a later
                    // request can use a load that finishes after this request ended. Failed ads
                    // are dropped.
                    addAdToCache(cacheAd.adUnitId, adClass, cacheAd)
                }
            }
        }
    }

    /**
     * 通用广告恢复检查逻辑
     */
    private fun <T : AdInfoReceiver, C : IaaAdConfig> checkAdResume(
        config: C,
        adList: List<T>,
        adClass: Class<T>,
        isGot: AtomicBoolean,
        isTimeout: Boolean,
        cont: CancellableContinuation<T?>,
        timeoutJob: Job? = null
    ) {
        // 如果已经获取过结果，直接返回
        if (isGot.get()) return

        // 如果协程已经取消，处理缓存和取消逻辑
        if (cont.isCancelled) {
            // After cancellation, in-flight ads are pooled and the timer is stopped. The
            // continuation is then resolved with null, which a cancelled continuation ignores.
            cancelAdJob(adList, adClass, isGot)
            timeoutJob?.cancel()
            cont.resume(null)
            return
        }

        // allFailed stays true only while every ad examined so far is FAILURE. hasFoundCandidate
        // turns true at the first SUCCESS.
        var allFailed = true
        var hasFoundCandidate = false

        // Ads are scanned in priority order, and index is the ad's position among the regular ad
        // units. Example with waitHighPriorityAd true and isWait(0) true: if A is LOADING and B is
        // SUCCESS, the scan returns at A and waits. Once A fails, B sets hasFoundCandidate and
        // breaks the scan. With waitHighPriorityAd false, A LOADING and hasWaitAdsAfter(0) false
        // also returns. If hasWaitAdsAfter(0) is true, the scan moves on to B instead.
        for ((index, ad) in adList.withIndex()) {
            val shouldWaitCurrentAd = config.isWait(index)
            val shouldWaitNextAd = config.hasWaitAdsAfter(index)
            val isWaitHighAd = config.waitHighPriorityAd

            // Any state other than SUCCESS or FAILURE, such as LOADING, counts as not failed but
            // not yet usable.
            when (ad.state) {
                IaaAdState.SUCCESS -> {
                    allFailed = false
                    hasFoundCandidate = true
                }

                IaaAdState.FAILURE -> {
                }

                else -> {
                    allFailed = false
                }
            }

            // 等待早于自己优先级更高的广告加载失败
            if (!isTimeout && shouldWaitCurrentAd && isWaitHighAd && ad.state == IaaAdState.LOADING) return

            // 等待自己广告加载完毕
            if (!isTimeout && shouldWaitCurrentAd && !isWaitHighAd) {
                // 广告加载成功（但还没获取到），那就直接跳出循环，进行处理
                if (hasFoundCandidate) {
                    // This is the first success under a wait rule, so later ads are not scanned.
                    // They are still pooled by the pass after the loop.
                    break
                }
                // 广告没加载成功，而且没有要等待处理的广告，就要继续等待
                if (!shouldWaitNextAd && ad.state == IaaAdState.LOADING) return
            } else {
                // 广告加载成功（但还没获取到），那就直接跳出循环，进行处理
                if (hasFoundCandidate) {
                    // With no wait rule in force, including after a timeout, the first success
                    // ends the scan.
                    break
                }
            }

        }

        // 如果已经找到候选者或者所有广告都失败了，遍历处理广告缓存
        if (hasFoundCandidate || allFailed) {
            // This runs only when a candidate succeeded or every ad failed. Otherwise, for example
            // when all ads are still loading and no wait rule returned, the method ends without
            // resuming. A later load callback or the timeout then runs it again.
            adList.forEach { ad ->
                if (ad.state != IaaAdState.FAILURE) {
                    // isReady is checked before the compare-and-set, so an ad in SUCCESS state
                    // that is not ready does not take the one-shot flag. It goes to the pool
                    // instead.
                    if (ad.isReady() && isGot.compareAndSet(false, true)) {
                        // 如果广告已经准备好，并且成功设置了 isGot 标志，则直接恢复协程并返回该广告
                        timeoutJob?.cancel()
                        // resume does not stop the forEach. Ads after the winner see isGot already
                        // set and are added to the pool.
                        cont.resume(ad)
                    } else {
                        // 如果广告未准备好或无法设置 isGot 标志，将广告添加到缓存中
                        addAdToCache(ad.adUnitId, adClass, ad)
                    }
                }
            }

            // 如果所有广告都未准备好，恢复协程并返回 null
            if (isGot.compareAndSet(false, true)) {
                // Reaching here with the flag still unset means no ad was ready. The wait ends
                // with null so getAd's join can finish.
                timeoutJob?.cancel()
                cont.resume(null)
            }
        }
    }

    /**
     * 每15分钟检测缓存广告池中的已过期广告，如果过期，则移除已过期广告，并预加载新广告进行补充
     */
    private fun checkExpiredAd(context: Context) {
        // The scope is not tied to any lifecycle, and the loop never exits. Each call starts one
        // more such loop.
        CoroutineScope(Dispatchers.Default).launch {
            // 15 × 60 × 1000 = 900000 ms between passes, including before the first pass.
            val checkExpiredTime = 15 * 60 * 1000L
            // 延迟 15 分钟后开始检查过期广告
            delay(checkExpiredTime)
            // Each pass reads the cache config again, so config changes apply from the next pass.
            while (true) {
                // 获取 Admob 广告缓存配置
                val admobCacheConfig = getAdmobCacheConfig()

                // 记录正在检查过期广告的日志
                AdLogger.instance.log(
                    R.string.checkExpiredAd,
                    arrayOf(),
                    true
                )

                // The whole pass, including the preloads it starts, holds the lock. preloadAd
                // reaches getAdCaches and addAdToCache on this thread, which works because
                // ReentrantLock is re-entrant. The preload only touches personKey, which already
                // exists, so getOrPut adds no map entry while the map is being iterated. Empty
                // pools are skipped, so they are never refilled here. The ad type comes from the
                // first pooled ad, and getAdCaches' class check keeps each pool to one class.
                adCacheLock.withLock {
                    // 遍历广告缓存映射
                    adCacheMap.forEach { (personKey, adSet) ->
                        if (adSet.isNotEmpty()) {
                            // 获取缓存的广告类型
                            val cacheType = adSet.first().type

                            // 判断哪些广告已经过期
                            val expiredAdSet =
                                adSet.filter { cacheValue -> admobCacheConfig.isAdExpired(personKey, cacheValue.loadEndTime) }
                                    .toSet()

                            // 获取未过期广告的数量
                            val remainingCount = adSet.size - expiredAdSet.size

                            // 记录所有广告和过期广告的数量
                            AdLogger.instance.log(
                                R.string.allAdCount,
                                arrayOf("${adSet.size} | $personKey")
                            )
                            // These counts are logged before removal. For example, a pool of 3
                            // with 2 expired logs 3 and 2 and leaves remainingCount at 1.
                            AdLogger.instance.log(
                                R.string.expiredAdCount,
                                arrayOf("${expiredAdSet.size} | $personKey")
                            )

                            // 移除已过期的广告
                            adSet.removeAll(expiredAdSet)

                            // 如果需要自动预加载新广告，则根据配置进行预加载
                            if (admobCacheConfig.isAutoPreloadAd(personKey, remainingCount)) {
                                // The cache config decides from the remaining count whether to
                                // refill. The new config covers only this unit, and the location
                                // tag marks these loads.
                                preloadAdByType(
                                    context,
                                    cacheType,
                                    IaaDefaultAdConfig(
                                        location = "check_expired_ad",
                                        adUnitIds = listOf(personKey)
                                    ),
                                    IaaAdLoadType.PRELOAD_AFTER_EXPIRED
                                )
                            }
                        }
                    }
                }
                // 每次检查后延迟 15 分钟
                delay(checkExpiredTime)
            }
        }
    }

    /**
     * 广告展示后，按预加载场景键预加载广告，并根据缓存配置自动预加载该广告单元的广告。
     * @param context 当前 Activity 或 Application 的 Context，用于广告加载操作。
     * @param adUnitId 已展示广告的单元ID，用于预加载相关广告
     * @param locationKey 广告位置的键，用于新建的预加载配置
     * @param preloadSceneKeys 展示后需要预加载的场景键列表
     * @param adClass 广告类类型
     * @param createAd 创建广告的 Lambda 函数
     */
    private fun <T : AdInfoReceiver> checkPreloadAdAfterShow(
        context: Context,
        adUnitId: String,
        locationKey: String,
        preloadSceneKeys: List<String>,
        adClass: Class<T>,
        createAd: (adUnitId: String) -> T
    ) {
        // Scene-key preloads run first, then a refill of the shown unit if the cache config asks
        // for one. Both run after success, failure and no-ad outcomes alike.
        AdLogger.instance.log(
            R.string.checkPreloadAdAfterShow,
            arrayOf(preloadSceneKeys, adUnitId),
            true
        )
        // 预加载广告
        val adLoadType = IaaAdLoadType.PRELOAD_AFTER_AD_SHOW
        // Each key in preloadSceneKeys names another ad type and scene, and those are preloaded
        // even if they differ from the ad just shown.
        preloadAdBySceneKeys(
            context = context,
            adLoadType = adLoadType,
            preloadSceneKeys = preloadSceneKeys
        )
        // 根据 Admob 缓存配置自动预加载广告
        if (isAutoPreloadAd(adUnitId, adClass)) {
            // The config is limited to the one unit, so preloadAd refills only that unit's pool
            // and not the whole scene.
            val adConfig = IaaDefaultAdConfig(
                location = locationKey,
                adUnitIds = listOf(adUnitId)
            )
            AdLogger.instance.log(
                R.string.autoPreloadAdByAdUnitId,
                arrayOf(adUnitId),
                true
            )
            // createAd comes from the original request, so factory-bound values such as banner
            // extras carry over to the refill.
            preloadAd(
                context = context,
                adConfig = adConfig,
                adClass = adClass,
                adLoadType = adLoadType,
                createAd = createAd
            )
        }
    }

    /**
     * 从广告池中优先获取已准备好的广告，如果没有则请求广告。
     */
    private suspend fun <T : AdInfoReceiver, C : IaaAdConfig> getAd(
        context: Context,
        adConfig: C,
        adClass: Class<T>,
        delayTime: Long = 0L,
        createAd: (adUnitId: String) -> T
    ): T? {
         // When the mediation manager's check returns false, nothing is served, loaded or
         // preloaded.
         if (!AdMediationManager.instance.getDebugCheck().invoke()) return null
         // When show is off, no ad is returned, but the after-show scenes are still preloaded.
         if (!adConfig.show) {
             preloadAdBySceneKeys(
                 context = context,
                 preloadSceneKeys = adConfig.preloadAfterShowSceneKeys,
                 adLoadType = IaaAdLoadType.PRELOAD_AFTER_AD_SHOW
             )
             return null
         }

         // 尝试获取已经准备好的广告
         val readyAd = getReadyAd(context, adConfig, adClass, true, createAd)
         // A pooled ready ad is taken first. getReadyAd ran with isPreload true, so the optional
         // delay (used by native ads) runs before processReadyAd reports it and attaches the show
         // listener.
         if (readyAd != null) {
             delay(delayTime)
             // This path never starts a load, so a pooled hit returns without touching
             // adRequestsInProgress.
             return processReadyAd(context, adConfig, readyAd, adClass, createAd)
         }
         // With no regular ad unit ids there is nothing to load. Highest-priority ids alone never
         // start a request.
         if (adConfig.adUnitIds.isEmpty()) return null

         // 1. 生成配置的唯一 Key 并获取或创建对应的原子引用
         val requestKey = adConfig.hashCode().toString()
         // Configs with equal hashCode share one slot, so a repeated request for the same config
         // replaces the earlier in-flight one.
         val jobRef = adRequestsInProgress.getOrPut(requestKey) { AtomicReference(null) }

         // adResult is written inside the job and read after join. isTimeOut is set by the timer
         // coroutine. adList is shared by every callback of this request. isGot makes the answer
         // one-shot.
         var adResult: T? = null
         var isTimeOut = false
         val adList = ArrayList<T>()
         val isGot = AtomicBoolean(false)

         // 2. 提前定义处理函数，只检查非最高优先级拷贝的广告
         fun checkAdResume(cont: CancellableContinuation<T?>, timeoutJob: Job? = null) {
             // adList starts with the highest-priority copies, which are never loaded here.
             // Dropping them lets indices match adUnitIds positions. Example: highest [H] and ids
             // [A, B] give adList [H', A, B], and the check sees [A, B] with A at index 0.
             checkAdResume(adConfig, adList.drop(adConfig.highestAdUnitIds.size), adClass, isGot, isTimeOut, cont, timeoutJob)
         }

         // 3. 取消此配置之前的正在进行中的请求
         val existingJob = jobRef.get()
         // Cancelling the old job makes its invokeOnCompletion pool that request's in-flight ads,
         // so their loads are kept.
         existingJob?.cancel()
         adRequestsInProgress.remove(requestKey)

         // 4. 在新协程中请求广告，这使得调用是非阻塞的
         val job =
             CoroutineScope(Dispatchers.Default)
                 .launch {
                     // The continuation resolves with the chosen ad or null. Every resume goes
                     // through checkAdResume, guarded by isGot.
                     adResult = suspendCancellableCoroutine { cont ->
                         val timeoutJob = if (adConfig.waitTime > 0) {
                             // A waitTime of zero or less means no timer. The request then ends
                             // only on a success, all failures or cancellation.
                             CoroutineScope(Dispatchers.Default).launch {
                                 delay(adConfig.waitTime)
                                 isTimeOut = true
                                 // With isTimeOut true every wait rule is skipped and the first
                                 // success wins. If none has succeeded and some are still loading,
                                 // this check does not resolve, and the next callback does. The
                                 // timer passes null so it does not cancel itself.
                                 checkAdResume(cont, null)
                             }
                         } else null

                         // 拷贝一份最高优先级广告
                         adConfig.highestAdUnitIds.forEach { unitId ->
                             val level = IaaAdLevel.fromMap(unitId)
                             // These copies get a level and prepare but no load and no listener.
                             // They reach only the report and show-result calls through adList.
                             val ad = createAd(unitId).apply {
                                 setLevel(level)
                                 prepare(adConfig, false)
                             }
                             adList.add(ad)
                         }

                         // 遍历广告单元ID列表以加载广告
                         adConfig.adUnitIds.forEachIndexed { index, unitId ->
                             val level = IaaAdLevel.fromMap(unitId)
                             // A pooled ad for the unit is reused: the first ready one, otherwise
                             // the most recently added, which may still be loading. Taking it out
                             // of the pool makes it owned by this request.
                             val cachedAd = getAdFromCache(unitId, adClass)
                             val isCacheAd = cachedAd != null
                             // Only new ads get the REQUEST load type and cache config. A reused
                             // ad keeps those it was given when it was pooled.
                             val ad = cachedAd ?: createAd(unitId).apply {
                                 setLevel(level)
                                 setLoadType(IaaAdLoadType.REQUEST)
                                 setCacheConfig(
                                     getAdmobCacheConfig()
                                 )
                             }
                             adList.add(ad)

                             // 如果需要忽略间隔，重置广告间隔
                             if (adConfig.isIgnoreInterval(index, unitId)) {
                                 // isIgnoreInterval receives the ad's position in adUnitIds, the
                                 // same index checkAdResume passes to isWait.
                                 ad.resetInterval()
                             }
                             // The second argument tells prepare whether the ad came from the
                             // pool.
                             ad.prepare(adConfig, isCacheAd)

                             // 添加监听器以处理请求事件
                             ad.addRequestListener(object : AdRequestListenerBase() {
                                 // Failure re-runs the decision and then removes the ad from the
                                 // pool, in case a check had already put it back. The listener
                                 // detaches itself so it fires once.
                                 override fun onAdLoadFailed() {
                                     // 当广告加载失败时，检查是否可以继续，并从缓存中移除
                                     checkAdResume(cont, timeoutJob)
                                     removeAdFromCache(unitId, adClass, ad)
                                     ad.removeRequestListener(this)
                                 }

                                 // A late success after another ad won leaves this ad in the pool,
                                 // where the post-loop pass put it, so it can be served later.
                                 override fun onAdLoaded() {
                                     // 当广告加载成功时，检查是否可以继续
                                     checkAdResume(cont, timeoutJob)
                                     ad.removeRequestListener(this)
                                 }
                             })

                             // Loading starts before the next unit is set up. A callback for this
                             // ad can therefore run the decision while later units are not yet in
                             // adList.
                             ad.load(context, adConfig)

                             // 如果广告已就绪或加载失败则检查
                             if (ad.isReady() || ad.state == IaaAdState.FAILURE) {
                                 // A pooled ad can already be ready or failed when load returns.
                                 // Checking here resolves the wait without relying on a later
                                 // callback.
                                 checkAdResume(cont, timeoutJob)
                             }
                         }

                         // 上报进入广告场景
                         AdMediationManager.instance.reportEnterAdScene(adConfig, readyAd, adList)

                         // 如果协程被取消，则取消超时Job并检查广告是否可以继续
                         cont.invokeOnCancellation {
                             // checkAdResume sees the cancelled continuation, pools the in-flight
                             // ads and resolves with null.
                             timeoutJob?.cancel()
                             checkAdResume(cont, timeoutJob)
                         }
                     }
                 }

         // 将新的 Job 存入原子引用
         jobRef.set(job)
         // The map entry removed above is put back holding the new job, so the next call with this
         // key can cancel it.
         adRequestsInProgress[requestKey] = jobRef

         // 5. 使用 invokeOnCompletion 设置 Listener
         job.invokeOnCompletion {
             // The job can be cancelled by a newer request with the same key or by the caller's
             // cancellation. Its ads are pooled once, guarded by the same isGot flag as the
             // cancellation handler.
             if (job.isCancelled) {
                 cancelAdJob(adList.drop(adConfig.highestAdUnitIds.size), adClass, isGot)
             }

             // adList stays empty only when the job never ran its body. Otherwise
             // setAdShowListener either waits for the winner's show outcome or, with a null
             // result, reports at once.
             if (adList.isNotEmpty()) {
                 // 如果有广告被选中并传递到 adResult，设置 ShowListener
                 setAdShowListener(context, adResult, null, false, adList, adConfig, adClass, createAd)
             }
         }

         // 6. 等待任务完成
         job.join()

         // 7. 返回最终广告
         return adResult
     }

    /**
     * 获取 Admob 广告缓存配置。
     * @return Admob 广告缓存配置
     */
    override fun getAdmobCacheConfig(): IaaAdmobCacheConfig {
        // Defers to the interface default. The expiry loop and preload checks read their
        // thresholds from this.
        return super.getAdmobCacheConfig()
    }

    /**
     * 获取 Admob 预加载配置。
     * @return Admob 广告预加载配置
     */
    override fun getAdmobPreloadConfig(): IaaAdmobPreloadConfig {
        // Defers to the interface default. checkPreloadAdOnPageStart reads page scene keys from
        // this.
        return super.getAdmobPreloadConfig()
    }

    /**
     * 根据配置的广告源ID列表顺序，从缓存池中优先查找广告并返回。
     * 如果未找到，则请求广告。
     *
     * @param context 当前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     * @param adConfig 当前场景配置。
     * @return 返回广告对象，如果没有找到或未准备好，则可能返回null
     */
    override suspend fun getAppOpenAd(
        context: Context,
        adConfig: IaaAdConfig,
    ): IaaAdmobAppOpenAd? {
        return getAd(context, adConfig, IaaAdmobAppOpenAd::class.java) { adUnitId ->
            IaaAdmobAppOpenAd(adUnitId)
        }
    }

    /**
     * 根据配置的广告源ID列表顺序，从缓存池中优先查找广告并返回。
     * 如果未找到，则请求广告。
     *
     * @return 返回广告对象，如果没有找到或未准备好，则可能返回null
     */
    override suspend fun getBannerAd(
        context: Context,
        adConfig: IaaAdConfig,
    ): IaaAdmobBannerAd? {
        // The factory captures this request's extras, so every banner created through it,
        // including later refills, uses them.
        return getAd(context, adConfig, IaaAdmobBannerAd::class.java) { adUnitId ->
            IaaAdmobBannerAd(adUnitId, params = adConfig.extras)
        }
    }

    /**
     * 根据配置的广告源ID列表顺序，从缓存池中优先查找广告并返回。
     * 如果未找到，则请求广告。
     *
     * @return 返回广告对象，如果没有找到或未准备好，则可能返回null
     */
    override suspend fun getInterstitialAd(
        context: Context,
        adConfig: IaaAdConfig,
    ): IaaAdmobInterstitialAd? {
        return getAd(context, adConfig, IaaAdmobInterstitialAd::class.java) { adUnitId ->
            IaaAdmobInterstitialAd(adUnitId)
        }
    }

    /**
     * 根据配置的广告源ID列表顺序，从缓存池中优先查找广告并返回。
     * 如果未找到，则请求广告。
     *
     * @param context 当前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     * @param adConfig 当前场景配置。
     * @param container 广告容器
     */
    override suspend fun getNativeAd(
        context: Context,
        adConfig: IaaNativeAdConfig,
        container: ViewGroup?,
    ): IaaAdmobNativeAd? {
        // The placeholder shows while getAd waits. removeAllViews first clears whatever the
        // container held.
        if (adConfig.shimmerShow && container != null) {
            container.removeAllViews()
            val placeHolderView = getNativeAdPlaceholderView(context, adConfig)
            container.addView(placeHolderView)
        }

        // The delay applies only when a pooled ad is served. A freshly loaded ad returns without
        // it.
        val delayTime = getNativeAdShowDelay()
        val nativeAd = getAd(
            context,
            adConfig,
            IaaAdmobNativeAd::class.java,
            delayTime
        ) { adUnitId ->
            IaaAdmobNativeAd(adUnitId)
        }

        // The placeholder is removed when no ad arrives, unless shimmerKeep asks to leave it.
        if (nativeAd == null && !adConfig.shimmerKeep && container != null) {
            container.removeAllViews()
        }

        return nativeAd
    }

    /**
     * 获取原生广告占位view
     *
     * @param context 当前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     * @param adConfig 原生广告配置
     */
    override fun getNativeAdPlaceholderView(context: Context, adConfig: IaaNativeAdConfig): View {
        return NativeAdPlaceholder.createView(adConfig, context)
    }

    /**
     * 获取原生广告展示延迟时间
     */
    override fun getNativeAdShowDelay(): Long {
        return super.getNativeAdShowDelay()
    }

    /**
     * 返回第一个已准备好的广告对象，而无需实际显示该广告。
     *
     * @param context 当前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     * @param adConfig 当前场景配置
     * @return 返回第一个已准备好的广告对象
     */
    override fun getReadyAppOpenAd(context: Context, adConfig: IaaAdConfig): IaaAdmobAppOpenAd? {
        // isPreload keeps its default of false, so processReadyAd reports the scene and attaches
        // the show listener even when no ad is ready.
        return getReadyAd(context, adConfig, IaaAdmobAppOpenAd::class.java, createAd = { adUnitId ->
            IaaAdmobAppOpenAd(adUnitId)
        })
    }

    /**
     * 返回第一个已准备好的广告对象，而无需实际显示该广告。
     *
     * @param context 当前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     * @param adConfig 当前场景配置
     * @return 返回第一个已准备好的广告对象
     */
    override fun getReadyRewardedInterstitialAd(context: Context, adConfig: IaaAdConfig): RewardedInterstitialAdInfo? {
        return getReadyAd(context, adConfig, IaaAdmobRewardedInterstitialAd::class.java, createAd = { adUnitId ->
            IaaAdmobRewardedInterstitialAd(adUnitId)
        })
    }

    /**
     * 根据配置的广告源ID列表顺序，从缓存池中优先查找广告并返回。
     * 如果未找到，则请求广告。
     *
     * @param context 当前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     * @param adConfig 当前场景配置。
     * @return 返回广告对象，如果没有找到或未准备好，则可能返回null
     */
    override suspend fun getRewardedAd(context: Context, adConfig: IaaAdConfig): IaaAdmobRewardedAd? {
        return getAd(context, adConfig, IaaAdmobRewardedAd::class.java) { adUnitId ->
            IaaAdmobRewardedAd(adUnitId)
        }
    }

    /**
     * 根据配置的广告源ID列表顺序，从缓存池中优先查找广告并返回。
     * 如果未找到，则请求广告。
     *
     * @param context 当前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     * @param adConfig 当前场景配置。
     */
    override suspend fun getRewardedInterstitialAd(
        context: Context,
        adConfig: IaaAdConfig,
    ): RewardedInterstitialAdInfo? {
        return getAd(context, adConfig, IaaAdmobRewardedInterstitialAd::class.java) { adUnitId ->
            IaaAdmobRewardedInterstitialAd(adUnitId)
        }
    }

    /**
     * 初始化广告平台SDK，设置测试设备。
     *
     * @param appId 广告平台的App ID，用于标识应用。
     * @param isDebug 是否为调试模式。
     */
    override fun initializeSdk(context: Context, appId: String, key: String, isDebug: Boolean) {
        // Test device ids are set before initialize so that the first requests already use them.
        // The expiry loop below starts at once and does not wait for initialization to finish.
        CoroutineScope(Dispatchers.Main).launch {
            if (isDebug) {
                val adTestDevices = listOf(IaaAdDebuggerConfig.testDeviceId)
                val configuration =
                    RequestConfiguration.Builder()
                        .setTestDeviceIds(adTestDevices)
                        .build()
                MobileAds.setRequestConfiguration(configuration)
            }

            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(context) { }
        }

        // 每15分钟检测缓存广告池中的已过期广告
        checkExpiredAd(context)
    }

    /**
     * 检查广告是否已加载并能够立即显示
     * 检查广告池中是否有准备好的广告。
     *
     * @param adConfig 广告配置
     * @return 是否有准备好的广告
     */
    override fun isAdReady(adConfig: IaaAdConfig): Boolean {
        val adUnitIds = adConfig.adUnitIds
        if (adUnitIds.isEmpty()) return false
        // Only regular ad unit ids are checked here, not the highest-priority ones.
        return adUnitIds.any { isAdReady(it) }
    }

    /**
     * 检查指定 adUnitId 对应的广告是否准备好。
     * 检查广告池中是否有准备好的广告。
     *
     * @param adUnitId 广告单元ID
     * @return 是否有准备好的广告
     */
    private fun isAdReady(adUnitId: String): Boolean {
        // The lookup runs without the lock and, unlike getAdCaches, creates no pool entry for an
        // unknown unit.
        val adSet = adCacheMap[adUnitId] ?: return false
        adCacheLock.withLock {
            return adSet.any { it.isReady() }
        }
    }

    /**
     * 提前预加载广告到缓存池，不立即显示。
     * @param context 当前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     * @param adConfig 广告配置
     * @param adLoadType 广告加载类型
     */
    override fun preloadAppOpenAd(
        context: Context,
        adConfig: IaaAdConfig,
        adLoadType: IaaAdLoadType,
    ) {
        preloadAd(
            context,
            adConfig,
            IaaAdmobAppOpenAd::class.java,
            adLoadType
        ) { adUnitId ->
            IaaAdmobAppOpenAd(adUnitId)
        }
    }

    /**
     * 提前预加载广告到缓存池，不立即显示。
     *
     * @param context     当前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     */
    override fun preloadBannerAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType) {
        // The banner factory captures this call's extras for every unit it preloads.
        preloadAd(
            context,
            adConfig,
            IaaAdmobBannerAd::class.java,
            adLoadType
        ) { adUnitId ->
            IaaAdmobBannerAd(adUnitId, params = adConfig.extras)
        }
    }

    /**
     * 提前预加载广告到缓存池，不立即显示。
     *
     * @param context     当前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     */
    override fun preloadInterstitialAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType) {
        preloadAd(
            context,
            adConfig,
            IaaAdmobInterstitialAd::class.java,
            adLoadType
        ) { adUnitId ->
            IaaAdmobInterstitialAd(adUnitId)
        }
    }

    /**
     * 提前预加载广告到缓存池，不立即显示。
     *
     * @param context     當前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     */
    override fun preloadNativeAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType) {
        preloadAd(
            context,
            adConfig,
            IaaAdmobNativeAd::class.java,
            adLoadType
        ) { adUnitId ->
            IaaAdmobNativeAd(adUnitId)
        }
    }

    /**
     * 提前预加载广告到缓存池，不立即显示。
     *
     * @param context     當前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     */
    override fun preloadRewardedAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType) {
        preloadAd(
            context,
            adConfig,
            IaaAdmobRewardedAd::class.java,
            adLoadType
        ) { adUnitId ->
            IaaAdmobRewardedAd(adUnitId)
        }
    }

    /**
     * 提前预加载广告到缓存池，不立即显示。
     *
     * @param context     當前 Activity 或 Application 的 Context，用于广告加载和显示操作。
     */
    override fun preloadRewardedInterstitialAd(context: Context, adConfig: IaaAdConfig, adLoadType: IaaAdLoadType) {
        preloadAd(
            context,
            adConfig,
            IaaAdmobRewardedInterstitialAd::class.java,
            adLoadType
        ) { adUnitId ->
            IaaAdmobRewardedInterstitialAd(adUnitId)
        }
    }

    /**
     * 返回第一个已准备好的广告对象，而无需实际显示该广告。
     *
     * @param context      当前的 Activity 或 Application 的 Context，用于广告操作。
     * @param adConfig 广告配置。
     * @return 返回第一个已查找到的广告
     */
    override fun getReadyInterstitialAd(context: Context, adConfig: IaaAdConfig): IaaAdmobInterstitialAd? {
        return getReadyAd(context, adConfig, IaaAdmobInterstitialAd::class.java, createAd = { adUnitId ->
            IaaAdmobInterstitialAd(adUnitId)
        })
    }

    /**
     * 返回第一个已准备好的广告对象，而无需实际显示该广告。
     *
     * @param context 当前的 Activity 或 Application 的 Context，用于广告操作。
     * @param adConfig 广告配置。
     * @return 返回第一个已查找到广告单元ID对应的广告
     */
    override fun getReadyRewardedAd(context: Context, adConfig: IaaAdConfig): IaaAdmobRewardedAd? {
        return getReadyAd(context, adConfig, IaaAdmobRewardedAd::class.java, createAd = { adUnitId ->
            IaaAdmobRewardedAd(adUnitId)
        })
    }

    /**
     * 按广告源ID顺序，尝试从缓存池中获取一个已准备好的广告。
     *
     * @param adConfig 广告配置。
     * @param adClass 广告类的类型。
     * @param isPreload 为 true 时直接返回找到的广告，否则先处理该广告。
     * @param createAd 创建广告的 Lambda 函数。
     */
    private fun <T : AdInfoReceiver, C : IaaAdConfig> getReadyAd(
        context: Context,
        adConfig: C,
        adClass: Class<T>,
        isPreload: Boolean = false,
        createAd: (adUnitId: String) -> T
    ): T? {
        // The same gates as getAd: a failed check or a hidden config gives null, and a hidden
        // config still preloads after-show scenes.
        if (!AdMediationManager.instance.getDebugCheck().invoke()) return null
        if (!adConfig.show) {
            preloadAdBySceneKeys(
                context = context,
                preloadSceneKeys = adConfig.preloadAfterShowSceneKeys,
                adLoadType = IaaAdLoadType.PRELOAD_AFTER_AD_SHOW
            )
            return null
        }

        // Unlike getAd's load path, this search also covers the highest-priority ids.
        val adIds = adConfig.allAdUnitIds

        // 如果广告源ID列表为空，返回 null
        if (adIds.isEmpty()) return null

        // 定义一个可变的广告实例（默认为 null）
        var readyAd: T? = null
        var index = 0
        // 遍历列表中的每个广告源ID
        for (id in adIds) {
            // When allAdUnitIds lists the highest ids first, count is negative for them and 0 at
            // the first regular id, matching the index isIgnoreInterval gets in getAd. Example:
            // highest [H] and all ids [H, A] give -1 for H and 0 for A.
            val count = index - adConfig.highestAdUnitIds.size
            // 尝试从缓存池中获取对应的广告
            readyAd = getReadyAdFromCache(id, adClass)

            // getReadyAdFromCache already removed this ad from its pool, so it belongs to the
            // caller from here.
            if (readyAd != null) {
                if (adConfig.isIgnoreInterval(count, id)) {
                    readyAd.resetInterval()
                }
                // 找到了准备好的广告，配置广告参数
                readyAd.prepare(adConfig, true)
                // The first ready ad in id order wins, and later ids are not searched.
                break
            }
            index++
        }

        // getAd passes true so it can delay before calling processReadyAd itself. Every other
        // caller reports here, even with a null ad.
        if (isPreload) {
            return readyAd
        } else {
            // 处理找到的广告
            return processReadyAd(context, adConfig, readyAd, adClass, createAd)
        }
    }

    /**
     * 根据广告源ID，从缓存池中获取已准备好的广告。
     *
     * @param adUnitId      广告源ID。
     * @param adClass 广告类的类型
     * @return 获取到的广告，如果未准备好则返回 null
     */
    private fun <T : AdInfoReceiver> getReadyAdFromCache(adUnitId: String, adClass: Class<T>): T? {
        // The lock is held across the lookup and the removal, so two threads cannot take the same
        // ad.
        adCacheLock.withLock {
            // 获取指定广告源ID对应的广告池
            val adCacheSet = getAdCaches(adUnitId, adClass)
            // 从池中查找第一个准备好的广告，并移除该广告
            return adCacheSet.firstOrNull { it.isReady() }?.also { ad -> adCacheSet.remove(ad) }
        }
    }

    /**
     * 从缓存池中优先查找指定类型的已准备好的广告，如果没找到则获取最后一个广告。
     *
     * @param adUnitId      广告源ID。
     * @param adClass 广告类的类型。
     *
     * @return 优先返回已准备好的广告，否则返回最后一个广告。
     */
    private fun <T : AdInfoReceiver> getAdFromCache(adUnitId: String, adClass: Class<T>): T? {
        adCacheLock.withLock {
            // 获取指定广告源ID对应的广告池，并确保所有广告类型匹配
            val adCacheSet = getAdCaches(adUnitId, adClass)
            // 优先查找第一个准备好的广告，若无则使用最后一个广告
            val ad = adCacheSet.firstOrNull { it.isReady() } ?: adCacheSet.lastOrNull()
            // The taken ad leaves the pool. getAd reloads it and reports it back to the pool if
            // needed.
            return ad?.also { adCacheSet.remove(ad) }
        }
    }

    /**
     * 从缓存池中获取指定广告源ID对应的广告集合，并确保集合中的广告类型一致。
     *
     * @param adUnitId      广告源ID。
     * @param adClass 广告类的类型。
     * @return 返回与指定广告类型一致的广告集合，如果类型不一致则返回一个空集合。
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : AdInfoReceiver> getAdCaches(adUnitId: String, adClass: Class<T>): MutableSet<T> {
        // The first access for a unit creates its empty pool. Every later read or write sees that
        // same set.
        adCacheLock.withLock {
            // 获取指定广告源ID对应的广告池，如果不存在则创建一个新的集合
            val adSet = adCacheMap.getOrPut(adUnitId) { mutableSetOf() }

            // 检查该池中所有广告是否为指定类型
            val isAnyInvalidType = adSet.any { ad -> !adClass.isInstance(ad) }

            // 如果有无效类型的广告，返回一个新的空集合
            if (isAnyInvalidType) {
                // A pool holding another ad class is left as it is. Callers get a detached empty
                // set, so reads find nothing and writes are not kept.
                return mutableSetOf()
            }

            // 如果所有广告都是同一类型，则返回该池中的广告集合
            return adSet as MutableSet<T>
        }
    }

    /**
     * 根据已准备好的广告构建广告列表，上报进入广告场景并设置展示监听器。
     *
     * @param adConfig      当前广告配置。
     * @param readyAd       当前已准备好的广告（可以为null）。
     * @param adClass       当前广告类的类型。
     * @param createAd      创建新广告的函数。
     */
    private fun <T : AdInfoReceiver, C : IaaAdConfig> processReadyAd(
        context: Context,
        adConfig: C,
        readyAd: T?,
        adClass: Class<T>,
        createAd: (adUnitId: String) -> T
    ): T? {
        val adList = mutableListOf<T>()
        var hasUsedReadyAd = false
        // The list mirrors every configured id in order. The ready ad fills only its first
        // matching slot, so a duplicated id gets a new object in its later slots.
        adConfig.allAdUnitIds.forEach { adUnitId ->
            val ad = if (!hasUsedReadyAd && adUnitId == readyAd?.adUnitId) {
                hasUsedReadyAd = true
                readyAd
            } else {
                // The other slots get new objects that are prepared but never loaded. They serve
                // only the scene report and show-result report. The third prepare argument is
                // whether that unit's pool has a ready ad.
                createAd(adUnitId).apply {
                    prepare(adConfig, false, isAdReady(adUnitId))
                }
            }
            adList.add(ad)
        }
        // 上报进入广告场景
        AdMediationManager.instance.reportEnterAdScene(adConfig, readyAd, adList)
        // isCacheAd is true because this ad came from the pool. The same ad is passed as both
        // result and readyAd.
        setAdShowListener(
            context,
            readyAd,
            readyAd,
            true,
            adList,
            adConfig,
            adClass,
            createAd
        )
        return readyAd
    }

    /**
     * 通用预加载方法
     */
    private fun <T : AdInfoReceiver, C : IaaAdConfig> preloadAd(
        context: Context,
        adConfig: C,
        adClass: Class<T>,
        adLoadType: IaaAdLoadType = IaaAdLoadType.PRELOAD,
        createAd: (adUnitId: String) -> T
    ) {
        val adIds = adConfig.adUnitIds
        // Units are tried in order, and every check uses break. Example: ids [A, B] with A's pool
        // full means B is not preloaded on this call either.
        for (adUnitId in adIds) {
            val level = IaaAdLevel.fromMap(adUnitId)
            // The pool-size check runs before the gate checks, so getAdCaches creates the unit's
            // pool entry even if a gate then stops the loop.
            val canPreloadAd = canPreloadAd(adUnitId, adClass)
            if (!AdMediationManager.instance.getDebugCheck().invoke()) break
            if (!adConfig.show) break
            if (!canPreloadAd) break
            val ad = createAd(adUnitId).apply {
                setLevel(level)
                setLoadType(adLoadType)
                prepare(adConfig, false)
                setCacheConfig(getAdmobCacheConfig())
            }
            // The ad is pooled before it loads, so getAdFromCache in getAd can take it while it is
            // still loading.
            addAdToCache(adUnitId, adClass, ad)

            ad.addRequestListener(object : AdRequestListenerBase() {
                override fun onAdLoaded() {
                    // The refill preloads every unit in this config again, not only this one, and
                    // keeps going while the config allows more for this unit.
                    if (isContinuePreloadAd(adUnitId, adClass)) {
                        preloadAd(context, adConfig, adClass, IaaAdLoadType.PRELOAD_TO_FILL_MAX, createAd)
                    }
                    ad.removeRequestListener(this)
                }

                override fun onAdLoadFailed() {
                    // Only failed preloads are removed. Successful ones stay pooled until taken or
                    // expired.
                    removeAdFromCache(adUnitId, adClass, ad)
                    ad.removeRequestListener(this)
                }
            })
            // Loaded last: a preload off the main thread may end there before this thread reaches
            // its listener, and a failed ad would then stay pooled.
            ad.load(context, adConfig)
        }
    }

    /**
     * 移除广告池中的指定广告。
     *
     * @param adUnitId 广告单元ID
     * @param adClass 广告类的类型
     * @param ad 要移除的广告对象
     */
    private fun <T : AdInfoReceiver> removeAdFromCache(adUnitId: String, adClass: Class<T>, ad: T) {
        // Works like addAdToCache. If the pool holds another ad class, the remove hits a detached
        // set and the pool keeps the ad.
        val adCacheSet = getAdCaches(adUnitId, adClass)
        adCacheLock.withLock {
            adCacheSet.remove(ad)
        }
    }

    /**
     * 设置广告展示监听器
     */
    private fun <T : AdInfoReceiver, C : IaaAdConfig> setAdShowListener(
        context: Context,
        adResult: T?,
        readyAd: T?,
        isCacheAd: Boolean,
        adList: List<T>,
        adConfig: C,
        adClass: Class<T>,
        createAd: (adUnitId: String) -> T
    ) {
        // With no ad there is no show to wait for, so the result is reported at once.
        if (adResult == null) {
            handleAdShowResultInternal(
                context, adConfig, adClass, createAd, readyAd, isCacheAd, adList, adResult, null
            )
        } else {
            adResult.addShowListener(object : AdShowListenerBase() {
                override fun onAdShowFailed(adError: IaaAdError) {
                    // When the error allows another show, the ad is reset and pooled again for a
                    // later request, before the failure is reported.
                    if (adError.canShowAdAgain) {
                        adResult.reset()
                        addAdToCache(
                            adResult.adUnitId,
                            adClass,
                            adResult
                        )

                    }
                    // 广告展示失败，处理广告展示结果
                    handleAdShowResultInternal(
                        context,
                        adConfig,
                        adClass,
                        createAd,
                        readyAd,
                        isCacheAd,
                        adList,
                        adResult,
                        adError
                    )
                    // The listener detaches after the first outcome, so each request reports one
                    // show result.
                    adResult.removeShowListener(this)
                }

                override fun onAdShowed() {
                    // 广告展示成功，处理广告展示结果
                    handleAdShowResultInternal(
                        context, adConfig, adClass, createAd, readyAd, isCacheAd, adList, adResult, null
                    )
                    adResult.removeShowListener(this)
                }
            })
        }
    }

    /**
     * 处理广告展示结果：检查展示后的预加载，并上报展示结果。
     */
    private fun <T : AdInfoReceiver, C : IaaAdConfig> handleAdShowResultInternal(
        context: Context,
        adConfig: C,
        adClass: Class<T>,
        createAd: (adUnitId: String) -> T,
        readyAd: T?,
        isCacheAd: Boolean,
        adList: List<T>,
        adResult: T?,
        adError: IaaAdError? = null
    ) {
        // The after-show preloads run whether the ad showed, failed to show or was never found.
        val adUnitId = adResult?.adUnitId ?: ""
        checkPreloadAdAfterShow(
            context = context,
            locationKey = adConfig.location,
            adUnitId = adUnitId,
            preloadSceneKeys = adConfig.preloadAfterShowSceneKeys,
            adClass = adClass,
            createAd = createAd
        )

        // Reports the outcome together with the full candidate list and whether the ad came from
        // the pool.
        AdMediationManager.instance.reportShowResult(adConfig, adResult, adError, readyAd, isCacheAd, adList)
    }

    /**
     * 进入页面时，按该页面配置的预加载场景键预加载广告。
     */
    override fun checkPreloadAdOnPageStart(context: Context, tag: String) {
        // Page tags map to scene keys through the preload config. An unknown tag gives whatever
        // list that config returns.
        val preloadSceneKeys = getAdmobPreloadConfig().getPreloadSceneKeys(tag)
        AdLogger.instance.log(
            R.string.checkPreloadAdOnPageStart,
            arrayOf(tag, preloadSceneKeys),
            true
        )
        preloadAdBySceneKeys(
            context = context,
            adLoadType = IaaAdLoadType.PRELOAD_ON_PAGE_START,
            preloadSceneKeys = preloadSceneKeys
        )
    }

    /**
     * 是否自动预加载。
     */
    private fun <T : AdInfoReceiver> isAutoPreloadAd(adUnitId: String, adClass: Class<T>): Boolean {
        // The pool size is passed to the cache config, which owns the threshold.
        val cacheCount = getAdCaches(adUnitId, adClass).size

        // 获取广告缓存配置
        val admobCacheConfig = getAdmobCacheConfig()

        // 判断广告单元是否自动预加载广告
        return admobCacheConfig.isAutoPreloadAd(adUnitId, cacheCount)
    }

    /**
     * 是否持续预加载广告。
     */
    private fun <T : AdInfoReceiver> isContinuePreloadAd(adUnitId: String, adClass: Class<T>): Boolean {
        // Same inputs as isAutoPreloadAd, but read against the config's continue rule, which
        // preloadAd checks after each successful load.
        val cacheCount = getAdCaches(adUnitId, adClass).size

        // 获取广告缓存配置
        val admobCacheConfig = getAdmobCacheConfig()

        // 判断广告单元是否继续预加载广告
        return admobCacheConfig.isContinuePreloadAd(adUnitId, cacheCount)
    }

    /**
     * 根据预加载场景键列表预加载相应的广告。
     */
    private fun preloadAdBySceneKeys(
        context: Context,
        preloadSceneKeys: List<String>,
        adLoadType: IaaAdLoadType
    ) {
        preloadSceneKeys.forEach { preloadSceneKey ->
            // 按照 "广告类型:广告场景" 的格式分割预加载场景键
            val preloadSceneKeySplit = preloadSceneKey.split(":")
            // Keys without a colon are skipped. Segments after the second are ignored, so
            // "NATIVE:home:x" uses the type text NATIVE and the scene home.
            if (preloadSceneKeySplit.size < 2) return@forEach

            val adSceneKey = preloadSceneKeySplit[1]
            // safeValueOf turns the type text into an IaaAdType. Types with no preload branch in
            // preloadAdByType do nothing.
            val adType = IaaAdType.safeValueOf(preloadSceneKeySplit[0])

            // 根据场景键和广告类型获取相应的广告配置
            val preloadAdConfig = getAdConfig(adSceneKey, adType)
            // A scene with no matching config is skipped without a log entry.
            if (preloadAdConfig != null) {
                // 记录日志，表明正在预加载相关场景的广告
                AdLogger.instance.log(
                    R.string.autoPreloadAdByAdSceneKeys,
                    arrayOf(preloadSceneKey, preloadAdConfig),
                    true
                )
                // 根据广告类型发起预加载
                preloadAdByType(context, adType, preloadAdConfig, adLoadType)
            }
        }
    }

    /**
     * 预加载不同类型的广告
     * @param context 上下文环境
     * @param adType 广告类型
     * @param adConf 广告配置
     * @param adLoadType 广告加载类型
     */
    private fun preloadAdByType(
        context: Context,
        adType: IaaAdType,
        adConf: IaaAdConfig,
        adLoadType: IaaAdLoadType
    ) {
        // 根据广告类型发起相应广告的预加载
        when (adType) {
            // Each type goes to its public preload method. The else branch ignores all other
            // values, so unmatched types preload nothing.
            IaaAdType.APP_OPEN -> preloadAppOpenAd(context, adConf, adLoadType)
            IaaAdType.BANNER -> preloadBannerAd(context, adConf, adLoadType)
            IaaAdType.NATIVE -> preloadNativeAd(context, adConf, adLoadType)
            IaaAdType.INTERSTITIAL -> preloadInterstitialAd(context, adConf, adLoadType)
            IaaAdType.REWARDED -> preloadRewardedAd(context, adConf, adLoadType)
            IaaAdType.REWARDED_INTERSTITIAL ->
                preloadRewardedInterstitialAd(context, adConf, adLoadType)
            else -> {}
        }
    }
}
