package com.elsavik.peepreader.line

import android.app.Application

class PeepReaderApplication : Application()
