package com.a3733.gamebox.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * The bottom tab bar.
 */
class ScaleAnimRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs)
