/*
 * Checks that ids in R name the expected packaged resources, including an attr and an anim id. It
 * also checks that the app name string loads and that the FAQ layout inflates through its view
 * binding.
 */
package taltelin.mneck

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taltelin.mneck.databinding.ActivityFaqBinding

/** The packaged resources answer to the hand-written R's ids, attr and anim types swapped back included. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /**
     * Themed with AppTheme so inflating the layout can resolve its theme attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun idsOfRJavaNameTheirResources() {
        val res = context.resources
        assertEquals("taltelin.mneck:attr/gaugeStrokeWidth", res.getResourceName(R.attr.gaugeStrokeWidth))
        assertEquals("taltelin.mneck:anim/from_right_new", res.getResourceName(R.anim.from_right_new))
        assertEquals("taltelin.mneck:layout/activity_faq", res.getResourceName(R.layout.activity_faq))
        assertEquals("mNeck", context.getString(R.string.app_name))
        assertNotNull(ActivityFaqBinding.inflate(LayoutInflater.from(context)).root)
    }
}
