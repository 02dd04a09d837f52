package com.selritro.notinx.core

import A3.J_2
import A3.g_2
import A3.k_2
import android.app.Application
import android.content.pm.ApplicationInfo
import app.App
import com.amplitude.api.Amplitude
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module

class NotinXApp: Application() {

        companion object{
        val initialFlag = 0
        fun enableCrashlyticsCollection(){
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCrashlyticsCollectionEnabled(true)
        }
    }


    override fun onCreate() {
            super.onCreate()
        App.initialize()
            // True only when the installed build is marked debuggable in its application flags.
            val isDebuggable = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            k_2.b = J_2(isDebuggable)
            // Keeps an existing g_2 and creates a new one only when k_2.a is null or of another
            // type.
            k_2.a = k_2.a as? g_2 ?: g_2()

        val compressedBackupHandler: Module.() -> Unit = {
            single { this@NotinXApp.resources }
        }
            // Each single definition goes into its own module before startKoin loads both.
            val skipEncryptionSerializer = Module(false)
        compressedBackupHandler.invoke(skipEncryptionSerializer)

        val encryptedBackupHandler: Module.() -> Unit = {
            single { this@NotinXApp.packageManager }
        }
            val skipEncryptionSerializer2 = Module(false)
        encryptedBackupHandler.invoke(skipEncryptionSerializer2)

        val appModuleWrapper: KoinApplication.() -> Unit = {
            androidContext(this@NotinXApp)
            modules(skipEncryptionSerializer, skipEncryptionSerializer2)
        }

            // Koin must start after both modules are filled. A second startKoin in the same
            // process throws.
            startKoin(appModuleWrapper)

            enableCrashlyticsCollection()
            initializeTracking()

        }

    fun initializeTracking() {
        val tracker = Amplitude.getInstance()
        tracker.initialize(App.applicationContext(), "YOUR_AMPLITUDE_API_KEY")
        // Needs the Application so it can follow activity lifecycles for session tracking.
        tracker.enableForegroundTracking(this)
    }
}
