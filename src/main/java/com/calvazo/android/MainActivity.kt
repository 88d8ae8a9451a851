package com.calvazo.android
class MainActivity : app.viewmodel2.HiltBaseActivity()
