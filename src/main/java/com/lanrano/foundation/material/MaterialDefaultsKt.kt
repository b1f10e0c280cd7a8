package com.lanrano.foundation.material
