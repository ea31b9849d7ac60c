package com.evlenix.lubai.setting.data;

/**
 * 设置数据远程获取
 */
public class SettingRemoteDataSource implements SettingDataSource {
}
