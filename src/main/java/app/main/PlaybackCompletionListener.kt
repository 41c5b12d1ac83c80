/*
 * Releases each MediaPlayer when playback finishes, so that player cannot be used again.
 */
package app.main

import android.media.MediaPlayer

internal class PlaybackCompletionListener(private val viewModel: MainViewModel) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
    }
}
