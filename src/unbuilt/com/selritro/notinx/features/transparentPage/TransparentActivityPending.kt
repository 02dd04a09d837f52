package com.selritro.notinx.features.transparentPage

// Pending: the parts of TransparentActivity and its page that wait for other work.
//
// 1. The BillingDataSource registration, once BillingDataSource is in the build. In onCreate, after
//    withExtras, as written there before (ModuleUtils is defined nowhere):
//
//        val billingModule = module {
//            single<BillingDataSource> { BillingDataSource(androidContext()) }
//        }
//        loadKoinModules(billingModule)
//        ModuleUtils.track(billingModule)
//
// 2. The history branch of transparent/page/TransparentPageContent.kt (NOTES_HISTORY; it now falls to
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
