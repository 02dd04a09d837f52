package com.selritro.notinx.commons.utils.notificationUtils
