package com.selritro.notinx.features.transparentPage

// Pending: the part of TransparentActivity's page that waits for other work.
//
// The history branch of transparent/page/TransparentPageContent.kt (NOTES_HISTORY; it now falls to
//    `else`, which finishes), once HistoryPageContent and MainActivityViewModel are in the build:
//
//            TransparentPageOpenIdentifiers.NOTES_HISTORY -> {
//                val allaDexPageViewModel: AllaDexPageViewModel = mavericksViewModel()
//                val mainActivityViewModel: MainActivityViewModel = mavericksActivityViewModel()
//                val isPremiumActive = mainActivityViewModel.collectAsState { it.isPremiumActive }
//                HistoryPageContent(allaDexPageViewModel, mainActivityViewModel, isPremiumActive.value) {
//                    activity.finish()
//                }
//            }
