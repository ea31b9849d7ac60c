/*
 * Empty interface for create-audio data sources; it declares no methods.
 */
package com.evlenix.lubai.createaudio.data;

public interface CreateAudioDataSource {

}
