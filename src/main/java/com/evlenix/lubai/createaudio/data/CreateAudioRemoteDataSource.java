/*
 * Implements CreateAudioDataSource without adding any fields or methods of its own.
 */
package com.evlenix.lubai.createaudio.data;

public class CreateAudioRemoteDataSource implements CreateAudioDataSource {

}
