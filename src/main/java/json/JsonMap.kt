package json

/**
 * A JSON object reply read as a map: objects become maps, arrays lists, numbers Long or Double.
 */
class JsonMap<K, V> : LinkedHashMap<K, V>()
