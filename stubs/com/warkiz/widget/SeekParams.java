// Stand-in for the IndicatorSeekBar library's com.warkiz.widget.SeekParams (what onSeeking reports).
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    /**
     * The library's SeekParams also reports fromUser and other fields; this stub does not.
     */
    public int progress;

    SeekParams(IndicatorSeekBar seekBar, int progress) {
        this.seekBar = seekBar;
        this.progress = progress;
    }
}
