/*
 * Application entry class; all of its behaviour is inherited from BaseApplication.
 */
package com.ts.trinax

import com.ts.trinax.base.BaseApplication

class MainApplication : BaseApplication()
