/*
 * Shows one exercise as a swipe page, looking up its id and time in the hosting
 * SwipeViewOfExercisesActivity by the position stored in the fragment arguments. onCreateView
 * fills in the name, level, sides mark and styled description, then sets up either a video player
 * or a Glide image, and wires plus and minus to change the host's times list in place, so the
 * host's finish sees every change. Only video exercises get a player. onResume shows the stored
 * video, onPause pauses it, and onDestroyView releases it, so a view the pager recreates gets a
 * fresh player.
 */
package taltelin.mneck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import taltelin.mneck.classes.exercises.ExerciseData
import taltelin.mneck.classes.exercises.MActivity
import taltelin.mneck.classes.exercises.SpanMaker
import taltelin.mneck.classes.exercises.VideoPlayer
import taltelin.mneck.databinding.FragmentExercisesViewBinding
import taltelin.mneck.helpers.Utils

/**
 * One page of SwipeViewOfExercisesActivity: the exercise at POSITION of the activity's list, with
 * its media, texts and time.
 */
class ExercisesViewFragment : Fragment() {

    companion object {
        private const val POSITION = "position"

        /**
         * The position travels in the arguments bundle, not a constructor, so it survives the
         * system recreating the fragment.
         */
        fun newInstance(position: Int): ExercisesViewFragment {
            val fragment = ExercisesViewFragment()
            fragment.arguments = Bundle().apply { putInt(POSITION, position) }
            return fragment
        }
    }

    private var videoPlayer: VideoPlayer? = null
    /**
     * Holds ma.photos for video exercises. It stays 0 otherwise, and then no player exists to use
     * it.
     */
    private var video = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentExercisesViewBinding.inflate(inflater, container, false)
        // The cast means only SwipeViewOfExercisesActivity can host this page. The position
        // indexes both its ids and times lists, which hold the same number of entries.
        val parent = requireActivity() as SwipeViewOfExercisesActivity
        val position = requireArguments().getInt(POSITION)
        val id = parent.ids[position]
        val ma = MActivity(parent, id)

        binding.aName.text = ma.name
        binding.aHard.setImageResource(ExerciseData.getHardIcon(ma.hard))
        binding.evHardType.text = resources.getStringArray(R.array.exerciseLevel)[id - 1]
        binding.evSymmetric.visibility = if (ma.sides == 2) View.VISIBLE else View.GONE
        binding.aDescr.text = SpanMaker.getSpan(parent, ma.descr)
        binding.amComments.text = ma.comments
        // Exactly one of the video view and the image view stays visible.
        if (ma.videoType == ExerciseData.VideoType.video) {
            binding.fevImg.visibility = View.GONE
            videoPlayer = VideoPlayer(binding.fevVideo, parent)
            video = ma.photos
        } else {
            binding.fevVideo.visibility = View.GONE
            Glide.with(this).load(ma.photos).into(binding.fevImg)
        }

        binding.fevTime.text = Utils.getTimeWrite(parent.times[position])
        binding.fevPlus.setOnClickListener {
            // This writes into the host's own list, so the change reaches the result the host
            // builds in finish; for example, 30 becomes 35.
            parent.times[position] += 5
            binding.fevTime.text = Utils.getTimeWrite(parent.times[position])
        }
        // Like the exercise lists, the time only drops while it is at least 15, so it stays at 10 or more.
        binding.fevMinus.setOnClickListener {
            if (parent.times[position] >= 15) parent.times[position] -= 5
            binding.fevTime.text = Utils.getTimeWrite(parent.times[position])
        }
        return binding.root
    }

    // Only the page on screen is resumed, so only its video plays.
    override fun onResume() {
        super.onResume()
        // The player is null for image exercises, so nothing plays for them.
        videoPlayer?.showVideoV(video)
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here frees the player whenever the pager drops this page's view. A recreated
        // view builds a new player in onCreateView.
        videoPlayer?.releasePlayer()
        videoPlayer = null
    }
}
