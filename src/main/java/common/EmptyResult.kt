package common

/** Body of a backend answer that carries no data (an empty body converts to null). */
class EmptyResult
