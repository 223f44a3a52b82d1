package com.calvevan.major.module.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calvevan.major.R
import com.xm.trafficchonglang.fragment.ChonglangHomeFragment
import com.xm.trafficchonglang.fragment.ChonglangMineFragment
import com.xm.trafficchonglang.fragment.ChonglangToolFragment

/**
 * Launcher: the tabs of the routes /chonglang/ChonglangHomeFragment,
 * /chonglang/ChonglangToolFragment and /chonglang/ChonglangMineFragment, switched by the row of
 * labels at the bottom.
 */
class MainActivity : AppCompatActivity() {

    private val tabs = listOf<Pair<Int, () -> Fragment>>(
        R.id.tab_home to { ChonglangHomeFragment() },
        R.id.tab_tool to { ChonglangToolFragment() },
        R.id.tab_mine to { ChonglangMineFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs.forEach { (id, _) -> findViewById<TextView>(id)!!.setOnClickListener { select(id) } }
        if (savedInstanceState == null) {
            select(R.id.tab_home)
        }
    }

    private fun select(tabId: Int) {
        tabs.forEach { (id, create) ->
            findViewById<TextView>(id)!!.isSelected = id == tabId
            if (id == tabId) {
                supportFragmentManager.beginTransaction().replace(R.id.main_container, create()).commit()
            }
        }
    }
}
