package app.ui

import com.gartetia.app.activity.DashBoardActivity
import com.gartetia.app.activity.ViewActivity
import com.gartetia.app.activity.ViewActivity2

// The activity component's injection points, one for each activity that BaseActivity joins to it.

interface DashBoardActivityInjector {
    fun injectDashBoardActivity(dashBoardActivity: DashBoardActivity)
}

interface ViewActivityInjector {
    fun injectViewActivity(viewActivity: ViewActivity)
}

interface ViewActivity2Injector {
    fun injectViewActivity2(viewActivity2: ViewActivity2)
}
