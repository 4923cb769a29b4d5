package com.a3733.gamebox;

interface ICloudMsgListener {
}
