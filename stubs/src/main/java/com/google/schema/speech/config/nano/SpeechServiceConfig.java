// Stand-in for the speech service's config message.
package com.google.schema.speech.config.nano;

public class SpeechServiceConfig {
}
