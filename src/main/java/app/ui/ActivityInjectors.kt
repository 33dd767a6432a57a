package app.ui

import com.gartetia.app.activity.DashBoardActivity
import com.gartetia.app.activity.ViewActivity
import com.gartetia.app.activity.ViewActivity2

// The activity component's injection points, one for each activity that BaseActivity joins to it.

interface DashBoardActivityInjector {
    fun injectDashBoard(dashBoardActivity: DashBoardActivity)
}

interface ViewActivityInjector {
    fun injectView(viewActivity: ViewActivity)
}

interface ViewActivity2Injector {
    fun injectViewTwo(viewActivity2: ViewActivity2)
}
