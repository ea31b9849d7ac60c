package com.evlenix.lubai.setting.data;

/**
 * 设置数据获取接口
 */
public interface SettingDataSource {

}
