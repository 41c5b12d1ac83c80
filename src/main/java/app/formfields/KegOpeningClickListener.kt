/*
 * Reacts to a click according to the index x fixed at construction. With 0 it navigates using
 * ActionInventoryToCalretecFragment directions, with navBeerKegOpening set to true in their
 * arguments. With 1 to 4 it writes 10, 15, 20 or 30 into emailInput.
 */
package app.formfields

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.BeerKegOpeningFragment

class KegOpeningClickListener(private val beerKegOpeningFragment: BeerKegOpeningFragment, private val x: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (x) {
            0 -> {
                val navController = this@KegOpeningClickListener.beerKegOpeningFragment.findNavController()
                val directions = ActionInventoryToCalretecFragment()
                directions.arguments.put("navBeerKegOpening", true)
                navController.navigate(directions)
            }
            1 -> {
                beerKegOpeningFragment.binding.emailInput.setText("10")
            }
            2 -> {
                beerKegOpeningFragment.binding.emailInput.setText("15")
            }
            3 -> {
                beerKegOpeningFragment.binding.emailInput.setText("20")
            }
            4 -> {
                beerKegOpeningFragment.binding.emailInput.setText("30")
            }
            else -> {
                beerKegOpeningFragment.binding.emailInput.setText("50")
            }
        }
    }

}
