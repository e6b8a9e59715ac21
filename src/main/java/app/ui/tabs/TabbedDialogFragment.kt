/*
 * Shows a dialog of three tabbed pages (device info, settings, about) in a ViewPager, sizes its
 * window to half the screen and lets a D-pad move between tabs. onCreateView inflates and binds
 * the views, fills the adapter and gives each tab a custom title view. onViewCreated then
 * registers this fragment as the dialog's key listener and selects the tab in selectedPage. onKey
 * keeps selectedPage and the selected tab in step, and onDestroy removes the listener again.
 */
package app.ui.tabs

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import fragments.BaseDialogFragment
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.fendenix.R
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.Status
import databinding.TabbedDialogBinding
import screens.AboutFragment
import screens.DeviceInfoFragment
import screens.SettingsFragment

class TabbedDialogFragment : BaseDialogFragment(), DialogInterface.OnKeyListener {
    val pagerAdapter: TabPagerAdapter by lazy { TabPagerAdapter(childFragmentManager) }
    val widthRatio = 0.5f  // 50% width of the screen
    val heightRatio = 0.5f // 50% height of the screen
    var selectedPage:Int = 0
    lateinit var binding: TabbedDialogBinding


    /**
     * The window is sized here rather than at creation, so each resume applies the ratios to the
     * current display size.
     */
    override fun onResume() {
        dialog!!.run {
            val size = Point()
            window!!.run {
                windowManager.defaultDisplay.getSize(size)
                // A 1920x1080 display gives a 960x540 window.
                setLayout((size.x * widthRatio).toInt(), (size.y * heightRatio).toInt())
                setGravity(Gravity.CENTER)
            }
        }
        super.onResume()
    }
    fun handleBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // The dialog is dismissed before the host is notified, and the host activity
                    // must be a PlayerActivity for this cast to succeed.
                    dismiss()
                    (activity as PlayerActivity).handleBackPress()
                    return true
                }
            }
        }
        // Key-up events and keys other than back are not consumed, so the dialog's default
        // handling still sees them.
        return false
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Right wraps from the last page to the first: with three pages, selectedPage
                    // goes 0, 1, 2, then back to 0.
                    selectedPage = if (selectedPage == pagerAdapter.items.size - 1) 0 else selectedPage + 1
                    switchTab(selectedPage)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Left wraps the other way, so with three pages it goes from 0 to 2.
                    selectedPage = if (selectedPage == 0) pagerAdapter.items.size - 1 else selectedPage - 1
                    switchTab(selectedPage)
                    return true
                }
                else -> {
                    // Any other key on key-down is passed on, so the back key is handled by the
                    // same listener.
                    return handleBackKey(dialog, keyCode, event)
                }
            }
        }
        return false
    }

    private fun switchTab(position: Int) {
        // getTabAt returns null for an out-of-range position, in which case nothing is selected.
        binding.tabs.getTabAt(position)?.select()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set the key listener on the dialog
        dialog?.setOnKeyListener(this)

        // Selecting the stored page here makes the visible tab match selectedPage when the view is
        // created.
        switchTab(selectedPage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialogView = inflater.inflate(R.layout.tabbed_dialog, parent, false)
        val tabs = ViewBindings.findChildViewById(dialogView, R.id.tabs) as TabLayout?
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tabs))
        val pager = ViewBindings.findChildViewById(dialogView, R.id.pager) as ViewPager?
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.pager))
        // The layout's root must be a LinearLayout for this cast to succeed.
        binding = TabbedDialogBinding(dialogView as LinearLayout, tabs, pager)

        dialog?.run {
            setCanceledOnTouchOutside(true)
            window?.run {
                setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.dialog_background_dark))
            }
        }

        val deviceInfoTitle = getString(R.string.device_info)
        // These arguments are only forwarded to the device info page, and they are null if the
        // dialog was created without them.
        val accountStatus = arguments?.getSerializable("account_status") as Status?
        val pinKey = arguments?.getString("pin_key")
        pagerAdapter.addFragment(
            DeviceInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("account_status", accountStatus)
                    putString("pin_key", pinKey)
                }
            }, deviceInfoTitle)
        pagerAdapter.addFragment(SettingsFragment(), getString(R.string.settings))
        pagerAdapter.addFragment(AboutFragment(), getString(R.string.about))
        binding.pager.adapter = pagerAdapter
        // setupWithViewPager creates one tab per adapter page in adding order, so tab index and
        // title index line up in the loop below.
        binding.tabs.setupWithViewPager(binding.pager)

        for (index in 0 until binding.tabs.tabCount) {
            binding.tabs.getTabAt(index)?.run {
                val tabView = LayoutInflater.from(pagerAdapter.context).inflate(R.layout.tab_custom_view, null, false)
                val title = ViewBindings.findChildViewById(tabView, R.id.ctitle) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + tabView.resources.getResourceName(R.id.ctitle))
                val root = tabView as LinearLayoutCompat
                title.text = pagerAdapter.titles[index]
                customView = root
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        // Clearing the listener means the dialog no longer calls back into this fragment once it
        // is destroyed.
        dialog?.setOnKeyListener(null)
        super.onDestroy()
    }
}
