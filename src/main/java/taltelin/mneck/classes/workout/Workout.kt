package taltelin.mneck.classes.workout

import android.content.Context
import kotlin.math.roundToInt
import taltelin.mneck.classes.MSettings
import taltelin.mneck.classes.exercises.ExerciseData
import taltelin.mneck.classes.training.MTrain

/**
 * A workout: exercises as "id:sec id:sec ..." with the prepare, work and rest times and the number
 * of circles. Totals follow MTrain: each exercise takes prepare + work (twice plus the side switch
 * for two-sided exercises) + rest, and burns MTrain.caloryBasis per working second.
 */
class Workout(val context: Context) {

    /**
     * timeDo has to be set before parseExercises, because bare ids take it as their time.
     */
    var timeDo = 30
    var timePrepare = 10
    var timeRest = 10
    var circles = 1
    var hard = 1
    var hasDifferentTime = false

    var exercies = ""
        private set
    val exerIds = ArrayList<Int>()
    val exerTimes = ArrayList<Int>()
    val exercisesCount: Int
        get() = exerIds.size

    /** Seconds for all circles. */
    var workoutTime = 0
        private set
    var calories = 0f
        private set

    /**
     * A custom workout with the custom times from the settings.
     */
    constructor(context: Context, exercises: String) : this(context) {
        // The times are set before parsing so that bare ids and the totals use the custom values.
        timePrepare = MSettings.getCustomReadyTime(context)
        timeDo = MSettings.getCustomWorkTime(context)
        timeRest = MSettings.getCustomRestTime(context)
        parseExercises(exercises)
        hard = getHardFromExercises()
    }

    constructor(context: Context, tready: Int, tdo: Int, trest: Int, circles: Int, exercises: String?) : this(context) {
        timePrepare = tready
        timeDo = tdo
        timeRest = trest
        // circles is set before parsing because update() multiplies the totals by it.
        this.circles = circles
        parseExercises(exercises ?: "")
        hard = getHardFromExercises()
    }

    /**
     * Replaces the exercises; a bare id takes timeDo. Circles stay as they are.
     */
    fun parseExercises(s: String) {
        exerIds.clear()
        exerTimes.clear()
        for (token in s.split(" ")) {
            if (token.isBlank()) continue
            val parts = token.split(":")
            val id = parts[0].trim().toIntOrNull() ?: continue
            // A missing or unreadable time falls back to timeDo: "7" and "7:x" both become 7 with
            // timeDo. A token whose id is not a number is dropped.
            val time = if (parts.size > 1) parts[1].trim().toIntOrNull() ?: timeDo else timeDo
            exerIds.add(id)
            exerTimes.add(time)
        }
        // This is true when any exercise time differs from timeDo, for example "3:30 5:45" with
        // timeDo 30.
        hasDifferentTime = exerTimes.any { it != timeDo }
        update()
    }

    /**
     * With applyDoToAll every exercise gets timeDo; the totals are computed again either way.
     */
    fun setTimes(applyDoToAll: Boolean) {
        if (applyDoToAll) {
            for (i in exerTimes.indices) exerTimes[i] = timeDo
            hasDifferentTime = false
        }
        update()
    }

    /**
     * Adds delta seconds to every exercise.
     */
    fun setTimesHardType(delta: Int) {
        // No bounds are applied, so a negative delta can bring times to zero or below, and the
        // totals follow.
        for (i in exerTimes.indices) exerTimes[i] = exerTimes[i] + delta
        update()
    }

    private fun update() {
        // The text is rebuilt in full "id:sec" form, so a bare "7" is stored as "7:30" when timeDo
        // is 30.
        exercies = exerIds.indices.joinToString(" ") { "${exerIds[it]}:${exerTimes[it]}" }
        var time = 0
        var work = 0
        for (i in exerIds.indices) {
            val sides = ExerciseData.getSides(context, exerIds[i])
            // A two-sided exercise counts its time twice plus the side switch. With prepare 10,
            // time 30 and rest 10 it takes 10 + 60 + MTrain.timeSwitchSides + 10.
            val sidesTime = if (sides == 2) exerTimes[i] * 2 + MTrain.timeSwitchSides else exerTimes[i]
            time += timePrepare + sidesTime + timeRest
            work += if (sides == 2) exerTimes[i] * 2 else exerTimes[i]
        }
        // Two one-sided 30 s exercises with prepare 10 and rest 10 give 100 s per circle, which is
        // 200 s for 2 circles.
        workoutTime = time * circles
        calories = work * circles * MTrain.caloryBasis
    }

    private fun getHardFromExercises(): Int {
        if (exerIds.isEmpty()) return 1
        // Exercise difficulties 1, 2 and 2 average to 1.67, which rounds to 2. The result is kept
        // within 1..3, and an empty list gives 1.
        return exerIds.map { ExerciseData.getHard(context, it) }.average().roundToInt().coerceIn(1, 3)
    }
}
