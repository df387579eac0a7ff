package app.rensalia.device;

public interface Responder {
}
