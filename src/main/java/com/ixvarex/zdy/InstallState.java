package com.ixvarex.zdy;

public enum InstallState {
	
	// 未安装（Not installed） 安装（Install）
	noInstall, Install,
	
}
