package taltelin.mneck.helpers

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps the programs slider to one whole card per fling.
 */
class RecyclerViewFullPage : PagerSnapHelper()
