package com.tordelio.hrdoc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.tordelio.hrdoc.data.GlobalDataViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    /**
     * The one GlobalDataViewModel of the app, shared by its three tabs.
     */
    lateinit var globalDataViewModel: GlobalDataViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which may already restore the fragments that read it.
        globalDataViewModel = ViewModelProvider(this).get(GlobalDataViewModel::class.java)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // setContentView has already added the nav host. The bottom bar's menu ids must equal the
        // graph's destination ids, or its taps don't navigate.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.nav_view), navHostFragment.navController)
    }
}
