/*
 * Lists the items of one dice, and lets the user add, edit or delete them. The dice type comes
 * from the arguments set by newInstance. Data flows from the injected presenter into the adapter
 * through showItems. A tap deletes an item. A long press or the menu's add action opens a dialog
 * whose save button goes through DialogShowListener and SaveItemClickListener back to the
 * presenter. The presenter then either shows an error toast or calls dismissDialog.
 */
package fr.melteza.descoquins.presentation.settings_dices.dice_items

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.AnalyticsTracker
import fr.melteza.descoquins.model.Dice
import fr.melteza.descoquins.model.Item
import fr.melteza.descoquins.presentation.settings_dices.items.DividerItemDecoration
import fr.melteza.descoquins.presentation.settings_dices.items.ItemAdapter
import fr.melteza.descoquins.presentation.settings_dices.items.ItemAdapter.ItemListener
import fr.melteza.descoquins.ui.BaseFragment
import javax.inject.Inject

class DiceItemsFragment: BaseFragment(), DiceItemsView, ItemListener {
    companion object {
        private val DICE_TYPE_EXTRA = "fr.melteza.descoquins.extra.DICE_TYPE"

        /**
         * Stores the dice in the arguments bundle, which onCreate reads back.
         */
        fun newInstance(dice: Dice) = DiceItemsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(DICE_TYPE_EXTRA, dice)
            }
        }
    }

    @Inject lateinit var presenter: DiceItemsPresenter
    @Inject lateinit var adapter: ItemAdapter
    @Inject lateinit var analytics: AnalyticsTracker
    lateinit var diceType: Dice
    /**
     * Holds the last dialog built by showItemDialog, so dismissDialog and onDestroy can close it.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before the presenter and adapter below are touched.
        getFragmentComponent().inject(this)
        setHasOptionsMenu(true)

        // A fragment created without the dice argument fails here with IllegalArgumentException
        // instead of running with no dice.
        diceType = arguments?.takeIf {
            it.containsKey(DICE_TYPE_EXTRA)
        }?.let { it.getSerializable(DICE_TYPE_EXTRA) as Dice }
            ?: throw IllegalArgumentException("Missing dice type")
        // The view is attached before loading, because the presenter's subscription calls
        // requireView() when items arrive.
        presenter.attachView(this)
        presenter.loadItems(diceType = diceType)
        adapter.listener = this
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.dice_settings, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val diceItemsView =
            inflater.inflate(R.layout.fragment_dice_items, container, false)
        val diceItemsRecyclerView =
            diceItemsView.findViewById<RecyclerView>(R.id.dice_items_recyclerview)

        // The adapter is the injected one, so items already pushed by showItems appear once the
        // view is created.
        diceItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        diceItemsRecyclerView.adapter = adapter

        context?.let {
            diceItemsRecyclerView.addItemDecoration(DividerItemDecoration(it))
        }

        return diceItemsView
    }

    override fun onDestroy() {
        // Detaching here pairs with the attach in onCreate, so the presenter outlives view
        // recreation but not the fragment.
        presenter.detachView()

        // Closes any dialog still open when the fragment goes away.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The presenter is detached in onDestroy, paired with its attach in onCreate.
    override fun releasePresenter() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The menu's add action opens an empty dialog, so the presenter receives a null id and
            // inserts.
            R.id.add_item -> showItemDialog()
        }
        // The superclass result is returned even when add_item was handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        analytics
            .trackScreen(
                activity = activity!!,
                screenName = "Dice Settings - ${diceType.name}")
    }

    override fun showGenderError() {
        activity?.let { activity ->
            Toast.makeText(
                activity,
                R.string.add_dice_item_error_gender,
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun showEmptyTextError() {
        activity?.let { activity ->
            Toast.makeText(
                activity,
                R.string.add_dice_item_error_text,
                Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When no dialog was ever built, nothing happens and Unit is returned to match the interface.
     */
    override fun dismissDialog() = dialog?.dismiss() ?: Unit

    override fun showItems(items: List<Item>) {
        adapter.setItems(items)
    }

    override fun onItemClick(item: Item) {
        // Deletion is immediate, with no confirmation. Nothing here refreshes the list; the
        // adapter changes only when the subscription from loadItems emits again.
        presenter.deleteItem(item)
    }

    /**
     * A long press opens the dialog prefilled with the item, so saving passes its id and updates
     * it.
     */
    override fun onItemLongClick(item: Item) = showItemDialog(item)

    @SuppressLint("InflateParams")
    private fun showItemDialog(item: Item? = null) {
        val inflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        // A null root is passed because the dialog supplies the parent, hence the suppressed lint
        // warning.
        val layout = inflater.inflate(R.layout.dialog_add_item, null)
        val textView = layout.findViewById<EditText>(R.id.text)
        val maleView = layout.findViewById<CheckBox>(R.id.male)
        val femaleView = layout.findViewById<CheckBox>(R.id.female)

        textView.hint = getString(diceType.labelResId)
        item?.let {
            textView.setText(it.text, TextView.BufferType.EDITABLE)
            // Checkboxes are only ever set to checked here; unchecked boxes keep the layout's
            // state.
            if (it.male) {
                maleView.isChecked = true
            }
            if (item.female) {
                femaleView.isChecked = true
            }
        }
        val alertBuilder = AlertDialog.Builder(activity!!)
        alertBuilder.setView(layout)
        // Not cancelable, so only the two buttons close the dialog.
        alertBuilder.setCancelable(false)
        // The null listener is replaced by DialogShowListener once the dialog is shown.
        alertBuilder.setPositiveButton(R.string.add, null)
        alertBuilder.setNegativeButton(R.string.cancel, null)
        dialog = alertBuilder.create()
        dialog!!.setOnShowListener(DialogShowListener(
            fragment = this,
            item = item,
            textField = textView,
            maleBox = maleView,
            femaleBox = femaleView))
        dialog!!.show()
    }
}
