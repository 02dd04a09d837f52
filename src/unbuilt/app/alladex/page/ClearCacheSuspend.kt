package app.alladex.page

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import o6.CacheCleaner

/**
 * Hands off entirely to CacheCleaner; page state is left unchanged.
 */
suspend fun AllaDexPageViewModel.clearCache() {
    CacheCleaner.clear()
}
