/*
 * A base speed-test fragment that registers itself as a SpeedTestHost with a fragment-scoped
 * FakeSpeedTestModel and exposes that model to subclasses.
 */
package com.calvevan.major.business.fake

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import unnamed.SpeedTestHost

abstract class BaseFakeSpeedTestFragment<VB : ViewBinding> : AbstractFragment<VB>(), SpeedTestHost {
    private val viewModel: FakeSpeedTestModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is set before super.onViewCreated is called.
        model.setListener(this)
        super.onViewCreated(view, savedInstanceState)
    }

    protected val model: FakeSpeedTestModel
        get() = viewModel
}
