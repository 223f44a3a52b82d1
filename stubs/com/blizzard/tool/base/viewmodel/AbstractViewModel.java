// Stand-in for the com.blizzard.tool base library (not served): the view model base class.
package com.blizzard.tool.base.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class AbstractViewModel extends ViewModel {
}
