/*
 * Collects the premium-active status flow from the view model's switchStatusDb and passes each
 * Boolean to a ProfileCallback; returns at once when switchStatusDb is null.
 */
package app.profile.page

import premium.PremiumFeature
import callback.ProfileCallback
import com.selritro.notinx.features.profilePage.ProfilePageViewModel
import kotlinx.coroutines.flow.Flow

class PremiumStatusCoroutine (private val viewModel: ProfilePageViewModel){
    operator suspend fun invoke(){
        val switchStatusDb = viewModel.switchStatusDb
        if(switchStatusDb == null){
            return;
        }
        else{
            val status: Flow<Boolean> = switchStatusDb.getStatusFlow(PremiumFeature.IS_PREMIUM_ACTIVE.value)
            val callback4 = ProfileCallback(viewModel, 5)
            // Suspends until the flow completes or the calling coroutine is cancelled.
            status.collect(
                collector  = callback4,
            )
        }
    }
}
