/*
 * Sets up the application in a fixed order: it registers the app context for splitties,
 * initializes Mavericks, and builds two Koin modules before starting Koin. It then enables
 * Crashlytics and starts Amplitude. injectAsAppCtx has to run first because initializeTracking
 * reads appCtx.
 */
package com.selritro.notinx.core

import android.app.Application
import com.airbnb.mvrx.Mavericks
import com.amplitude.api.Amplitude
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import splitties.init.appCtx
import splitties.init.injectAsAppCtx

class NotinXApp: Application() {

        companion object{
        val initialFlag = 0
        fun enableCrashlyticsCollection(){
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }


    override fun onCreate() {
            super.onCreate()
        injectAsAppCtx()
            // Debug checks follow the build's debuggable flag.
            Mavericks.initialize(this)

        // Each lambda is invoked on a fresh Module and registers one singleton, Resources here and
        // PackageManager below, so other code can get them from Koin.
        val resourcesDefinition: Module.() -> Unit = {
            single { this@NotinXApp.resources }
        }
            val resourcesModule = Module(false)
        resourcesDefinition.invoke(resourcesModule)

        val packageManagerDefinition: Module.() -> Unit = {
            single { this@NotinXApp.packageManager }
        }
            val packageManagerModule = Module(false)
        packageManagerDefinition.invoke(packageManagerModule)

        val appModuleWrapper: KoinApplication.() -> Unit = {
            androidContext(this@NotinXApp)
            modules(resourcesModule, packageManagerModule)
        }

            // startKoin may run only once per process, and a second call throws.
            startKoin(appModuleWrapper)

            enableCrashlyticsCollection()
            initializeTracking()

        }

    fun initializeTracking() {
        val tracker = Amplitude.getInstance()
        tracker.initialize(appCtx, "YOUR_AMPLITUDE_API_KEY")
        // Passing the Application lets Amplitude follow activity lifecycle callbacks to start and
        // end sessions.
        tracker.enableForegroundTracking(this)
    }
}
