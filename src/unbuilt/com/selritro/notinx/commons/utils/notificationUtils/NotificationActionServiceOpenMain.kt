package com.selritro.notinx.commons.utils.notificationUtils

// Pending: the part of NotificationActionService that opens MainActivity (the tap on a note re-posted
// at boot). It goes back into handleActionNoteMain, after its Timber line, as written there before,
// once MainActivity is in the build (with `import com.selritro.notinx.features.mainActivityPage.MainActivity`):
//
//        appCtx.startActivity(
//            Intent(appCtx, MainActivity::class.java).apply {
//                // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
//                // makes MainActivity the root of a fresh task.
//                flags =
//                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
//            }
//        )
